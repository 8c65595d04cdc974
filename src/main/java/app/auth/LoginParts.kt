/*
 * Holds the login screen's shared sizes and colours, a composable that hosts a legal page in a
 * WebView, and the China-site phone and password step. That step reuses the account input and
 * reveals the password content only once the phone matches the state's pattern. It submits through
 * the view model's submitPhone.
 */
package app.auth

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.login.LoginSections
import app.ui.compose.ComposeUtils
import app.web.WebViewFactory

object AuthDimens {
    /** Width of the divider after the "+86" prefix. */
    const val dividerWidth = 1f
}

/** The login form's widest column, centred on tablets. */
val AuthMaxContentWidth = 440.dp

/**
 * Opaque page and text colours, given in ARGB form.
 */
val PrimaryBackground = Color(0xFFFFFFFF)
val PrimaryText = Color(0xFF0F172A)

/** A page in a WebView made by [WebViewFactory] kind 1 (legal pages). */
@Composable
fun WebViewer(url: String, modifier: Modifier) {
    // AndroidView calls the factory once to create the view, and a result that is not a WebView
    // throws ClassCastException. url is captured at that moment, so a later url change does not
    // reload the page.
    AndroidView(factory = { WebViewFactory(1, url)(it) as WebView }, modifier = modifier)
}

/** Phone + password login (China site): the password field shows once the phone number is valid. */
@Composable
internal fun LegacyPasswordStepContent(authViewModel: AuthViewModel, state: LoginUiState) {
    // Starts false, survives recomposition and is handed to PasswordStepContent.
    val isPasswordVisible = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Going by InputSection's parameter order, the kind-2 dispatcher handles phone edits and
        // the kind-1 dispatcher handles e-mail edits.
        LoginSections.InputSection(state, ActionDispatcher(2, authViewModel), ActionDispatcher(1, authViewModel))
        // matches tests the whole phone string, so the password content animates in on a full
        // match and out again if an edit breaks it.
        AnimatedVisibility(LoginUiState.PHONE_PATTERN.matches(state.phone)) {
            PasswordStepContent(state, authViewModel, isPasswordVisible)
        }
        // The button is passed true and state.submitting, with submitPhone as its action.
        ComposeUtils.PrimaryButton(state.strings.loginLabel, true, state.submitting, authViewModel::submitPhone, null, currentComposer, 0)
    }
}
