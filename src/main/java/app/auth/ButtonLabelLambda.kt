/*
 * Draws one of two button labels as composable text, chosen by kind: 0 shows the cancel label from
 * a LoginUiState, and any other kind shows a TenantOption's name with its role in brackets.
 */
package app.auth

import G.*
import androidx.compose.runtime.Composer
import app.data.model.TenantOption
import app.theme.Palette
import app.theme.TextSizes

/** Button 的 lambda，按构造实参区分。 */
class ButtonLabelLambda(@JvmField val kind: Int, @JvmField val source: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) { 0 -> {
            val composer = composerArg as Composer
            // When flags masked with 0x11 equal 16 and x() returns true, L() is called and no text
            // is emitted.
            if (((flagsArg as Number).toInt() and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                // Kind 0 requires a LoginUiState in source, or the cast fails.
                D.i0_2.b((source as LoginUiState).strings.cancelLabel, null, Palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
            }
            return Unit
        } else -> {
            val composer = composerArg as Composer
            if (((flagsArg as Number).toInt() and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                // Any kind other than 0 requires a TenantOption in source.
                val tenant = source as TenantOption
                D.i0_2.b("${tenant.tenantName}（${tenant.role}）", null, Palette.textSecondary, TextSizes.small, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
            }
            return Unit
        } }
    }
}
