package app.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LoginStepContent(
    step: LoginStep,
    authViewModel: AuthViewModel,
    state: LoginUiState,
    isLoading: MutableState<Boolean>,
) {
    when (step) {
        LoginStep.Email -> {
            // remember keeps one callback instance across recompositions, and it always writes the
            // isLoading from the first composition.
            val onLoadingChange = remember { { loading: Boolean -> isLoading.value = loading } }
            EmailStepContent(authViewModel, state, onLoadingChange)
        }

        LoginStep.Password -> {
            LegacyPasswordStepContent(authViewModel, state)
        }
    }
}

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside AnimatedVisibility
 * content.
 */
@Composable
internal fun AnimatedVisibilityScope.PasswordStepContent(
    state: LoginUiState,
    authViewModel: AuthViewModel,
    isPasswordVisible: MutableState<Boolean>,
) {
    PasswordInputField(
        value = state.password,
        onValueChange = authViewModel::onPasswordChange,
        passwordVisible = isPasswordVisible.value,
        onToggleVisibility = { isPasswordVisible.apply { value = !value } },
        onSubmit = authViewModel::loginPassword,
        hint = state.loginType().passwordInputHint,
        fontFamily = null
    )
}
