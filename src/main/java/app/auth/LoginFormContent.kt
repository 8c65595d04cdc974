/*
 * Chooses the login body from the current method. The OTP branch gives the login form a setter
 * that writes into the caller's shared loading flag, and the password branch hands off to the
 * legacy composable. The password field composable sends each edit to the view model, flips
 * visibility in place, and submits through submitPhone.
 */
package app.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.login.LoginSections
import app.ui.compose.ComposeUtils

@Composable
internal fun LoginStepContent(
    step: LoginMethod,
    authViewModel: AuthViewModel,
    state: LoginUiState,
    isLoading: MutableState<Boolean>,
) {
    when (step) {
        LoginMethod.Otp -> {
            // Remembered without keys, so a single lambda instance survives recompositions, and it
            // keeps writing to the isLoading captured on the first composition.
            val onLoadingChange = remember { { loading: Boolean -> isLoading.value = loading } }
            LoginSections.LoginForm(authViewModel, state, onLoadingChange)
        }

        LoginMethod.Password -> {
            LegacyPasswordStepContent(authViewModel, state)
        }
    }
}

@Composable
internal fun AnimatedVisibilityScope.PasswordStepContent(
    state: LoginUiState,
    authViewModel: AuthViewModel,
    isPasswordVisible: MutableState<Boolean>,
) {
    ComposeUtils.PasswordField(
        value = state.password,
        onValueChange = { authViewModel.onPasswordChange(it.toString()) },
        visible = isPasswordVisible.value,
        onToggleVisible = { isPasswordVisible.apply { value = !value } },
        onSubmit = authViewModel::submitPhone,
        placeholder = state.strings.passwordInputHint,
        modifier = null, composer = currentComposer, changed = 0,
    )
}
