/*
 * Signs in with a Google ID token and a country code. The state is marked as submitting first; on
 * failure, submitting is cleared and an error is set.
 */
package app.auth

import app.api.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/** 用两个凭据登录；非接口错误时显示站点的通用错误文案。 */
    suspend fun AuthViewModel.runGoogleSignIn(idToken: String, countryCode: String, s: LoginUiState) {
        // This clears the old error and makes isSubmittable false until a catch resets submitting.
        state.update { it.copy(submitting = true, error = null) }
        try {
            // On success, submitting is not reset here; the repository's AuthState goes to
            // handleEvent.
            handleEvent(repository.signInWithGoogle(idToken, countryCode))
        } catch (e: ApiException) {
            // The ApiException's own message becomes the shown error.
            state.update { it.copy(submitting = false, error = e.message) }
        } catch (e: CancellationException) {
            // Rethrown before the catch-all so that cancellation propagates; the state is left
            // submitting.
            throw e
        } catch (e: Exception) {
            // Non-API failures drop their own message and show googleErrorLabel, taken from the
            // passed-in s rather than the current state.
            state.update {
                it.copy(
                    submitting = false,
                    error = s.strings.googleErrorLabel
                )
            }
        }
    }
