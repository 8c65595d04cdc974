package app.auth

import app.pelmeto.FocusResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    private val operation: FocusResult,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 350 ms before focusing. Exceptions from requestFocus are discarded.
        delay(350)
        runCatching {
            operation.requestFocus()
        }
    }
}
