/*
 * Supplies the text inside a text button from LoginStrings. Variant 0 shows the recover-account
 * label in the accent color, variant 1 the new-registration label in muted color, and any other
 * value the cancel label in muted color. The untyped invoke hands this object to ContentCalls.row.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LoginColors

/**
 * 文本按钮内容，按变体显示对应的文案与颜色。
 */
class TextButtonContent(
    private val owner: LoginStrings,
    private val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /** The content slot of a TextButton. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ContentCalls.row(this, scope, composer, changed)

    @Composable
    operator fun invoke(scope: RowScope) {
        when (variant) {
            0 -> Text(text = owner.recoverAccountLabel, color = LoginColors.accent)
            1 -> Text(text = owner.newRegistrationLabel, color = LoginColors.muted)
            else -> Text(text = owner.cancelLabel, color = LoginColors.muted)
        }
    }
}
