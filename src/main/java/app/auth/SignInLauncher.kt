/*
 * Runs Google sign-in and clears the loading flag once it returns. A token is handed to
 * runGoogleSignIn, a cancel does nothing, and network errors and other failures each show their
 * own localized message.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun signInLauncher(context: Context, authViewModel: AuthViewModel, uiState: LoginUiState, isLoading: MutableState<Boolean>) {
    val result = signInWithGoogle(context)
    isLoading.value = false

    when (result) {
        is SignInResult.Success -> {
            val idToken = result.idToken
            val current = authViewModel.state.value
            // If the site has no country code, the function returns here and the token is dropped
            // without showing any error.
            val countryCode = current.site.countryCode ?: return
            // The sign-in runs in viewModelScope, so it does not depend on the caller's coroutine
            // staying alive.
            authViewModel.viewModelScope.launch { authViewModel.runGoogleSignIn(idToken, countryCode, current) }
        }
        SignInResult.Cancelled -> {}
        SignInResult.NetworkError -> authViewModel.showError(uiState.strings.googleUnavailableLabel)
        SignInResult.Failure -> authViewModel.showError(uiState.strings.googleErrorLabel)
    }
}
