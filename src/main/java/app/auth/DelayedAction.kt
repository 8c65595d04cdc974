/*
 * Waits 350 milliseconds in the calling coroutine, then requests focus, discarding any exception
 * the request throws.
 */
package app.auth

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    private val focusRequester: FocusRequester,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(350)
        runCatching {
            focusRequester.requestFocus()
        }
    }
}
