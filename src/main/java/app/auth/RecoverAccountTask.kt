/*
 * Sends the recovery token and chosen action, with the country code read from the current state,
 * to the repository and passes the result to handleEvent. The recovery prompt is cleared when
 * submission starts and stays cleared if the call fails. Cancellation is rethrown.
 */
package app.auth

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class RecoverAccountTask(
    private val store: AuthViewModel,
    private val recovery: RecoveryPrompt,
    private val action: String,
) {
    suspend fun run() {
        store.state.update { it.copy(submitting = true, recovery = null) }
        try {
            val nextState = store.repository.recoverAccount(recovery.recoveryToken, action, store.state.value.site.countryCode)
            store.handleEvent(nextState)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            store.state.update {
                it.copy(
                    submitting = false,
                    error = error.message ?: "账号恢复失败",
                )
            }
        }
    }
}
