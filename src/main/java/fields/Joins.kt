/*
 * Keeps the login form's sizes and the restart lambdas of its primary button, error message and
 * plain text field. Each restart object stores one call's arguments. Invoking it with a composer
 * repeats that call, ignores the Int passed in, and sends the stored changed with bit 0 set
 * through G.d_2.S.
 */
package fields

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.compose.ComposeUtils

/** Sizes of the login fields and buttons, in dp. */
object FieldDimens {
    /**
     * Each size is half the written number: corner 12, height 48, border width 1.
     */
    @JvmField val corner: Float = 24 * 0.5f
    @JvmField val height: Float = 96 * 0.5f
    @JvmField val borderWidth: Float = 2 * 0.5f
}

/** Restarts [ComposeUtils.PrimaryButton]. */
class ButtonRestart(
    private val text: String, private val enabled: Boolean, private val loading: Boolean, private val onClick: () -> Unit,
    private val modifier: Modifier?, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ComposeUtils.PrimaryButton(text, enabled, loading, onClick, modifier, composer, G.d_2.S(changed or 1))
}

/** Restarts [ComposeUtils.ErrorMessage] (kind 0). */
class MessageRestart(private val message: String, private val modifier: Modifier?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * With a stored changed of 4, the call receives G.d_2.S applied to 5.
     */
    override fun invoke(composer: Composer, ignored: Int) = ComposeUtils.ErrorMessage(message, modifier, composer, G.d_2.S(changed or 1))
}

/** Restarts [ComposeUtils.PlainTextField]. */
class PlainRestart(
    private val value: String, private val onValueChange: (Any?) -> Unit, private val placeholder: String, private val modifier: Modifier?,
    private val focus: FocusRequester, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ComposeUtils.PlainTextField(value, onValueChange, placeholder, modifier, focus, composer, G.d_2.S(changed or 1))
}
