/*
 * Selects a tenant with the selection token and passes the resulting state to handleEvent. The
 * tenant choices are cleared as submission starts and stay cleared on failure. A failure resets
 * submitting and shows the error message, or a fixed fallback.
 */
package app.auth

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class SwitchTenantTask(
    private val store: AuthViewModel,
    private val selectionToken: String,
    private val tenantId: String,
) {
    suspend fun run() {
        store.state.update { it.copy(submitting = true, tenantChoices = null) }
        try {
            val nextState = store.repository.selectTenant(selectionToken, tenantId)
            store.handleEvent(nextState)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine rather than being shown as a
            // switch error.
            throw error
        } catch (error: Exception) {
            store.state.update {
                it.copy(
                    submitting = false,
                    error = error.message ?: "切换租户失败",
                )
            }
        }
    }
}
