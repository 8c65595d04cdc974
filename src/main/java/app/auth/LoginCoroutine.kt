/*
 * Signs in with the phone and password from the given state, setting submitting and clearing error
 * first.
 */
package app.auth

import app.api.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/** 用手机号和密码登录。 */
    suspend fun AuthViewModel.runLogin(s: LoginUiState) {
        state.update { it.copy(submitting = true, error = null) }
        try {
            handleEvent(repository.signInWithPassword(s.phone, s.password))
        } catch (e: ApiException) {
            state.update { it.copy(submitting = false, error = e.message) }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates and is not shown as a login
            // error.
            throw e
        } catch (e: Exception) {
            state.update {
                it.copy(
                    submitting = false,
                    error = e.message ?: "登录失败"
                )
            }
        }
    }
