/*
 * Requests a one-time code, choosing the channel with usesEmailLogin. Email requests send the
 * lowercased address and the site's language, and phone requests send the purpose "login".
 * sendingCode serves as the busy flag, and the previous error is cleared first. On success the
 * task shows the code-sent toast and starts a new countdown in the given scope. On failure only
 * the flag and the error change.
 */
package app.auth

import app.api.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendVerificationCodeTask(
    private val scope: CoroutineScope,
    private val store: AuthViewModel,
    private val form: LoginUiState,
) {
    suspend fun run() {
        store.state.update { it.copy(sendingCode = true, error = null) }

        try {
            if (form.usesEmailLogin) {
                val email = form.email.lowercase()
                store.repository.sendEmailOtp(email, form.site.language)
            } else {
                store.repository.sendOtp(form.phone, "login")
            }
            // Each successful send opens the code step and restarts the 60-second cooldown; on failure
            // step and cooldown stay unchanged.
            store.state.update {
                // The toast text comes from the form snapshot taken when the task was built, not
                // from the current state.
                val toast = form.strings.codeSentTitle
                it.copy(
                    step = LoginStep.Otp,
                    sendingCode = false,
                    countdown = 60,
                    toast = toast,
                )
            }
            // The running job is cancelled before the new one is stored, so a resend does not
            // leave two countdowns updating the same state.
            store.countdownJob?.cancel()
            store.countdownJob = scope.launch {
                RefreshStateTask(store).run()
            }
        } catch (error: ApiException) {
            store.state.update {
                it.copy(
                    sendingCode = false,
                    error = error.message,
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            store.state.update {
                it.copy(
                    sendingCode = false,
                    error = error.message ?: "发送失败",
                )
            }
        }
    }
}
