/*
 * Holds the login screen's fields as one immutable snapshot and derives its strings, its account
 * type and whether the form can be submitted.
 */
package app.auth

import app.data.model.TenantOption
import app.pelmeto.Site

/** 登录页 UI 状态。 */
data class LoginUiState(
    val site: Site,
    val step: LoginStep,
    val mode: LoginMethod,
    val phone: String,
    val code: String,
    val password: String,
    val email: String,
    val agreed: Boolean,
    val sendingCode: Boolean,
    val submitting: Boolean,
    val countdown: Int,
    val error: String?,
    val toast: String?,
    val tenantChoices: List<TenantOption>?,
    val recovery: RecoveryPrompt?,
    val loggedIn: Boolean,
) {
    /**
     * Only sites with isIndonesian set use the INDONESIAN strings; all others fall back to
     * CHINESE.
     */
    val strings: LoginStrings get() = if (site.isIndonesian()) LoginStrings.INDONESIAN else LoginStrings.CHINESE

    /** 该站点用邮箱而非手机号登录 */
    val usesEmailLogin: Boolean get() = site.countryCode != null

    /**
     * True only when the account matches its pattern, the code is exactly six digits and no submit
     * is running; the password is not checked. Example: phone 13800138000 with code 123456 passes
     * when countryCode is null.
     */
    val isSubmittable: Boolean
        get() {
            val accountOk = if (usesEmailLogin) EMAIL_PATTERN.matches(email)
            else PHONE_PATTERN.matches(phone)
            val codeOk = code.length == 6 && code.all { it.isDigit() }
            return accountOk && codeOk && !submitting
        }

    companion object {
        /**
         * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
         */
        @JvmField
        val PHONE_PATTERN = Regex("^1[3-9]\\d{9}$")

        /**
         * Needs exactly one @, a dot somewhere after it, and no whitespace.
         */
        @JvmField
        val EMAIL_PATTERN = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
    }
}
