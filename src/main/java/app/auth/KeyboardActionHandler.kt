/*
 * Adapts a no-argument callback to a keyboard action and ignores the KeyboardActionScope it
 * receives.
 */
package app.auth

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardActionHandler(
    private val onAction: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onAction()
    }
}
