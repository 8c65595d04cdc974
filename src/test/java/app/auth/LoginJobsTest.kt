/*
 * Drives the login view model against the shared test backend under Robolectric. Tests pick a site
 * with onSite and type through input kinds 0 (code), 1 (email), 2 (phone) and 4 (agreement). They
 * call the submit methods and wait on state with await. A login is proven by mapping the stored
 * token back to an account on the server, and the backend starts once, before any test.
 */
package app.auth

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ApiException
import app.auth.BackendTestSupport.await
import app.auth.BackendTestSupport.input
import app.auth.BackendTestSupport.logInWithCode
import app.auth.BackendTestSupport.server
import app.auth.BackendTestSupport.viewModel
import app.data.AuthRepository
import app.data.model.LoggedIn
import app.data.model.NeedsRecovery
import app.data.model.NeedsTenantSelect
import app.data.model.TenantOption
import app.data.model.VerifyOtpResult
import app.pelmeto.Site
import app.pelmeto.SiteHelper
import com.byerisk.app.ByeRiskApplication
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app get() = ByeRiskApplication.instance

    /**
     * Saves the site before building the view model, then ticks the agreement, which sending a
     * code requires.
     */
    private fun onSite(site: Site): AuthViewModel {
        SiteHelper.saveSite(app, site)
        return viewModel().apply { input(4, true) }
    }

    private fun assertLoggedInAs(accountId: String, state: LoginUiState) {
        // getToken()!! fails the test when no token was stored, and the server must map that token
        // to the expected account.
        assertTrue(state.toString(), state.loggedIn)
        assertEquals(accountId, server.accountOf(app.tokenStore.getToken()!!))
    }

    @Test
    fun phoneCodeLogin() { // J3
        val vm = onSite(Site.CHINA).apply { input(4, false) }
        vm.input(2, "138 0013 8000")
        vm.submitCode()
        assertEquals(LoginStrings.CHINESE.mustAgreeLabel, vm.state.value.error)
        vm.input(4, true)
        vm.submitCode()
        // The send starts a 60 s countdown; idling the looper's clock for 3 s ticks it down to 57,
        // one step per second.
        vm.await { it.countdown == 60 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(57, vm.state.value.countdown)
        val code = server.lastCode("13800138000")!!
        // Builds a wrong code of the same length by adding one to each digit mod 10, so 123456
        // becomes 234567 and 9 wraps to 0; it must be refused with the code error.
        vm.input(0, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        vm.resendCode()
        assertEquals("验证码错误或已过期", vm.await { !it.submitting }.error)
        vm.input(0, code)
        vm.resendCode()
        assertLoggedInAs("u1", vm.await { !it.submitting })
    }

    @Test
    fun emailCodeLoginOnIndonesianSite() { // J4
        val vm = onSite(Site.INDONESIA)
        // The email is typed padded and mixed-case, but its code is found under the lowercased
        // address. The toast set at sending is still there after login.
        vm.input(1, "  Budi@Example.id ")
        val state = vm.logInWithCode("budi@example.id")
        assertEquals(LoginStrings.INDONESIAN.codeSentTitle, state.toast)
        assertLoggedInAs("u4", state)
    }

    @Test
    fun passwordLogin() { // J5
        val vm = onSite(Site.CHINA)
        vm.input(2, "13800138000")
        vm.onPasswordChange("short")
        // A too-short password is refused before any request, so submitting is already false right
        // after the call, with no waiting.
        vm.submitPhone()
        assertFalse(vm.state.value.submitting)
        vm.onPasswordChange("wrong-password")
        vm.submitPhone()
        assertEquals("手机号或密码错误", vm.await { !it.submitting }.error)
        vm.onPasswordChange("secret123")
        vm.submitPhone()
        assertLoggedInAs("u1", vm.await { !it.submitting })
    }

    @Test
    fun googleTokenTheBackendCannotVerifyIsRefused() { // J6; the missing credential service is LoginScreenTest's
        val vm = onSite(Site.INDONESIA)
        // runGoogleSignIn suspends, so it runs in the view model's scope and advances as await
        // pumps the main looper.
        vm.viewModelScope.launch { vm.runGoogleSignIn("unverifiable", "id", vm.state.value) }
        assertEquals("无法验证 Google 凭据", vm.await { !it.submitting }.error)
    }

    @Test
    fun teamChoiceIgnoresUnknownTeamsAndCanBeDismissed() { // J7; choosing a team is LoginScreenTest's
        val vm = onSite(Site.CHINA).apply { input(2, "13900139000") }
        assertEquals(listOf("t-east", "t-south"), vm.logInWithCode("13900139000").tenantChoices!!.map { it.tenantId })
        // An id outside the offered choices is ignored: no submission starts and nothing logs in.
        vm.selectTenant("t-unknown")
        assertFalse(vm.state.value.submitting || vm.state.value.loggedIn)
        vm.dismissTenantSelect()
        assertNull(vm.state.value.tenantChoices)
        assertFalse(vm.state.value.loggedIn)
    }

    @Test
    fun deletedAccountRegistersAnew() { // J8; recovering is LoginScreenTest's
        val vm = onSite(Site.INDONESIA).apply { input(1, "ayu@example.id") }
        assertEquals("2026-12-01T08:00:00Z", vm.logInWithCode("ayu@example.id").recovery!!.deletedAt)
        vm.resolveRecovery("register")
        val state = vm.await { !it.submitting }
        assertTrue(state.loggedIn)
        // Registering anew must log in under a different account from the deleted one.
        assertFalse(server.accountOf(app.tokenStore.getToken()!!) == "u3")
    }

    @Test
    fun inputRulesAndSiteSwitch() {
        val vm = onSite(Site.INDONESIA)
        // Code input keeps digits only, up to 6, so 12-34 5678 gives 123456; phone input keeps 11
        // digits, so 861380013800099 gives 86138001380.
        vm.input(0, "12-34 5678")
        vm.input(2, "+86 138-0013-8000 99")
        // Trimming comes before the 254-character cap; capping first would leave a space plus 253
        // letters, which trims to 253.
        vm.input(1, " " + "a".repeat(300))
        vm.onPasswordChange("p".repeat(70))
        vm.showError("x")
        vm.input(4, false)
        with(vm.state.value) {
            assertEquals("123456", code)
            assertEquals("86138001380", phone)
            assertEquals(254, email.length)
            assertEquals(64, password.length)
            assertEquals("x", error)
        }
        vm.input(4, true)
        assertNull(vm.state.value.error)
        vm.switchLanguage()
        assertEquals(Site.INDONESIA_MOBILE, vm.state.value.site)
        assertEquals(Site.INDONESIA_MOBILE, SiteHelper.loadSite(app))
        vm.selectSite(Site.CHINA)
        assertEquals(Site.CHINA, SiteHelper.loadSite(app))
    }

    @Test
    fun siteOfAnotherLoginWayStartsTheFormOver() { // J2
        val vm = onSite(Site.INDONESIA)
        vm.input(1, "budi@example.id")
        vm.submitCode()
        vm.await { it.countdown == 60 }
        // Another language of the same country keeps the form.
        vm.switchLanguage()
        assertEquals(LoginStep.Otp, vm.state.value.step)
        // Another country's site resets the form to the phone step with code login. After 2 s of
        // idling the countdown reads 0 rather than 58, so it was stopped.
        vm.selectSite(Site.CHINA)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        with(vm.state.value) {
            assertEquals(LoginStep.Phone to LoginMethod.Otp, step to mode)
            assertEquals(0, countdown)
        }
    }

    @Test
    fun unreachableBackendEndsTheSendWithAnError() {
        // The view model is built directly around a client aimed at port 1 of localhost, so the
        // send cannot reach a backend.
        val vm = AuthViewModel(AuthRepository(ApiClient("http://127.0.0.1:1"), app.tokenStore), Site.CHINA) { Unit }
        vm.input(4, true)
        vm.input(2, "13800138000")
        vm.submitCode()
        val state = vm.await { !it.sendingCode }
        assertTrue(state.error!!.isNotEmpty())
        assertEquals(0, state.countdown)
    }

    @Test
    fun verifyResultMapsToAuthState() {
        val repository = app.authApi
        val tenants = listOf(TenantOption("t1", "A", "成员"))
        // Tenant selection with a selection token maps to NeedsTenantSelect, a deleted account to
        // NeedsRecovery, and a token to LoggedIn; the token is also stored, as the next line
        // checks.
        assertEquals(NeedsTenantSelect("sel", tenants), repository.toAuthState(VerifyOtpResult(token = "x", requiresTenantSelect = true, selectionToken = "sel", tenants = tenants)))
        assertEquals(NeedsRecovery("rec", null), repository.toAuthState(VerifyOtpResult(isDeletedAccount = true, recoveryToken = "rec")))
        assertEquals(LoggedIn(true), repository.toAuthState(VerifyOtpResult(token = "tok", isNewUser = true)))
        assertEquals("tok", app.tokenStore.getToken())
        // Tenant selection without a selection token, or a result with no token and no flag,
        // throws ApiException.
        assertThrows(ApiException::class.java) { repository.toAuthState(VerifyOtpResult(requiresTenantSelect = true)) }
        assertThrows(ApiException::class.java) { repository.toAuthState(VerifyOtpResult(isNewUser = false)) }
    }

    companion object {
        /**
         * Starting the backend before any test sets its address before any view model creates its
         * client.
         */
        @BeforeClass @JvmStatic
        fun startBackend() { server }
    }
}
