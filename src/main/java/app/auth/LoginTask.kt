/*
 * Submits the entered code, taken from the form snapshot given at construction, and passes the
 * resulting state to handleEvent. run first sets submitting and clears any old error. It then
 * verifies by email, with the address lowercased, when the site has a country code, and by phone
 * otherwise. Any failure, including one thrown by handleEvent, resets submitting and shows the
 * exception message, or a fixed fallback when the message is null.
 */
package app.auth

import app.api.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class LoginTask(
    private val store: AuthViewModel,
    private val form: LoginUiState,
) {
    suspend fun run() {
        store.state.update { it.copy(submitting = true, error = null) }

        try {
            // A site code means the email login path
            val siteCode = form.site.countryCode
            val nextState = if (siteCode != null) {
                store.repository.verifyEmailOtp(
                    form.email.lowercase(),
                    form.code,
                    siteCode,
                )
            } else {
                store.repository.verifyOtp(form.phone, form.code, null)
            }
            store.handleEvent(nextState)
        } catch (error: ApiException) {
            store.state.update {
                it.copy(
                    submitting = false,
                    error = error.message,
                )
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of showing up as a
            // login error.
            throw error
        } catch (error: Exception) {
            store.state.update {
                it.copy(
                    submitting = false,
                    error = error.message ?: "登录失败",
                )
            }
        }
    }
}
