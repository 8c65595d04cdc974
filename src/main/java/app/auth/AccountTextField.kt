/*
 * Wraps an account text input for use inside a Compose row, in a form that can be passed where a
 * three-argument composable lambda is expected. invoke casts its arguments to a Composer and an
 * Int of changed flags and forwards them, with the row scope, to a lambda that calls Content.
 * Content sets email keyboard options with Send as the IME action and routes Send to
 * onKeyboardAction through a remembered handler. It then passes the value, label, interaction
 * source and a weighted, focusable modifier to ComposeUtils.BasicInput.
 */
package app.auth

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.compose.ComposeUtils

class AccountTextField(
    private val onKeyboardAction: () -> Unit,
    private val focusRequester: FocusRequester,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val label: String,
    private val interactionSource: MutableInteractionSource,
) : (Any?, Any?, Any?) -> Any? {
    // The row content as a ComposableLambda invokes it: (scope, composer, changed).
    private val rowContent: @Composable (RowScope) -> Unit = { Content(it) }

    /**
     * The composer argument must be a Composer and changed an Int, or these casts throw
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (rowContent as Any as ComposableLambda).invoke(scope, composer as Composer, changed as Int)

    @Composable
    fun Content(scope: RowScope) {
        val keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Send,
        )
        // Keyed on onKeyboardAction, so the handler is rebuilt only when that callback changes,
        // not on every recomposition.
        val keyboardActionHandler = remember(onKeyboardAction) {
            KeyboardActionHandler(onKeyboardAction)
        }
        val keyboardActions = KeyboardActions(onSend = keyboardActionHandler)
        // weight comes from RowScope, which is why the scope is needed here; with 1f the field
        // takes the space its siblings leave.
        val modifier = with(scope) { Modifier.weight(1f) }.fillMaxWidth().focusRequester(focusRequester)
        ComposeUtils.BasicInput(
            value,
            onValueChange as (Any?) -> Unit,
            label,
            keyboardOptions,
            interactionSource,
            modifier,
            keyboardActions,
            null,
            currentComposer,
            0,
            128,
        )
    }
}
