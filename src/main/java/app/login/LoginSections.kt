/*
 * Draws the login form. LoginBody chooses a subtitle from the site and method and hands the
 * current step to LoginStepContent. It owns two pieces of state: the legal page on show, reached
 * from ConsentRow's links through LocalLegalLinks, and googleLoading, which a LaunchedEffect turns
 * into a Google sign-in. LoginForm draws the code method's two steps, and InputSection draws the
 * account field they share. Edits reach the view model through its methods, ActionDispatcher
 * kinds, or updates of viewModel.state.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.ActionDispatcher
import app.auth.AuthViewModel
import app.auth.DelayedAction
import app.auth.DigitsOnlyFilter
import app.auth.LegalDoc
import app.auth.LegalDocScreen
import app.auth.LegalLink
import app.auth.LoginMethod
import app.auth.LoginStep
import app.auth.LoginStepContent
import app.auth.LoginStrings
import app.auth.LoginUiState
import app.auth.ToggleAction
import app.auth.legalLinkListener
import app.auth.signInLauncher
import app.support.CodeCells
import app.theme.LoginColors
import app.theme.Palette
import app.ui.compose.ComposeUtils
import kotlinx.coroutines.flow.update

/** Opens a legal page of the given kind; the login body picks the site. */
internal val LocalLegalLinks = staticCompositionLocalOf<(LegalLink) -> Unit> { {} }

/**
 * A getter, so the colour is rebuilt from Palette's packed value at every read; the Long is
 * reinterpreted as Color's ULong bits.
 */
private val ink get() = Color(Palette.textPrimary.toULong())
private val inkSecondary get() = Color(Palette.textSecondary.toULong())

/** The login form's sections (title, account and code inputs, agreement row). */
object LoginSections {
    /** The whole form: title, the step of the current method, error line, agreement, method switch, legal pages. */
    @JvmStatic
    @Composable
    fun LoginBody(viewModel: AuthViewModel, state: LoginUiState, modifier: Modifier) {
        val strings = state.strings
        // Null hides the legal dialog, and a LegalDoc shows it.
        var legalDoc by remember { mutableStateOf<LegalDoc?>(null) }
        // Kept as a MutableState rather than a delegate, since it is passed whole to
        // LoginStepContent and signInLauncher.
        val googleLoading = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // The Google button only raises googleLoading; the sign-in runs here, where the state holder is.
        LaunchedEffect(googleLoading.value) {
            // The effect restarts whenever the key flips. Turning googleLoading false cancels a
            // launch that is still running, and only a true value starts one.
            if (googleLoading.value) signInLauncher(context, viewModel, state, googleLoading)
        }
        // A link tap stores the link kind with the current site, which opens the dialog below on
        // the next recomposition.
        CompositionLocalProvider(LocalLegalLinks provides { kind -> legalDoc = LegalDoc(kind, state.site) }) {
            Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                SectionTitle(strings.loginOrSignUpLabel)
                // The e-mail check comes first, so e-mail sites show their subtitle in either
                // mode.
                val subtitle = when {
                    state.usesEmailLogin -> strings.emailLoginSubtitle
                    state.mode == LoginMethod.Password -> strings.passwordLoginLabel
                    else -> strings.phoneLoginSubtitle
                }
                Text(subtitle, color = inkSecondary, fontSize = 14.sp)
                LoginStepContent(state.mode, viewModel, state, googleLoading)
                // The error line shows only while state.error is non-null.
                state.error?.let { ComposeUtils.ErrorMessage(it, null, currentComposer, 0) }
                // ToggleAction receives the agreed value as drawn, together with the kind-4
                // dispatcher.
                ConsentRow(strings, state.agreed, ToggleAction(ActionDispatcher(4, viewModel), state.agreed))
                // The method switch appears only on phone sites.
                if (!state.usesEmailLogin) {
                    // toPassword is read at composition. From Otp, the label is
                    // passwordPromptLabel and a tap sets Password; from Password it goes back to
                    // Otp. Either way the error is cleared.
                    val toPassword = state.mode == LoginMethod.Otp
                    TextButton(onClick = {
                        viewModel.state.update { it.copy(mode = if (toPassword) LoginMethod.Password else LoginMethod.Otp, error = null) }
                    }) {
                        Text(if (toPassword) strings.passwordPromptLabel else strings.otpPromptLabel, color = LoginColors.accent)
                    }
                }
            }
        }
        // usePlatformDefaultWidth = false lets the legal page span the screen width. Dismissing
        // the dialog or the screen's close callback sets legalDoc back to null.
        legalDoc?.let { doc ->
            Dialog(onDismissRequest = { legalDoc = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                LegalDocScreen(doc) { legalDoc = null }
            }
        }
    }

    /** Code login: the account step (send code, Google on e-mail sites), then the code step (6 cells, resend, verify). */
    @JvmStatic
    @Composable
    fun LoginForm(viewModel: AuthViewModel, state: LoginUiState, onLoadingChange: (Boolean) -> Unit) {
        val strings = state.strings
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Any step other than Phone draws the code step.
            if (state.step == LoginStep.Phone) {
                InputSection(state, ActionDispatcher(2, viewModel), ActionDispatcher(1, viewModel))
                // The send button runs submitCode and shows sendingCode as its loading flag.
                ComposeUtils.PrimaryButton(strings.sendCodeLabel, true, state.sendingCode, viewModel::submitCode, null, currentComposer, 0)
                if (state.usesEmailLogin) {
                    Text(strings.orLabel, Modifier.align(Alignment.CenterHorizontally), color = inkSecondary, fontSize = 13.sp)
                    // onLoadingChange(true) is the button's only effect here; it does not start
                    // sign-in itself.
                    OutlinedButton(onClick = { onLoadingChange(true) }, Modifier.fillMaxWidth()) { Text(strings.googleLoginLabel, color = ink) }
                }
            } else {
                // Set by the send-code task ("验证码已发送").
                state.toast?.let { Text(it, color = ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
                // Phone accounts get the +86 prefix, and e-mail accounts show as typed.
                val account = if (state.usesEmailLogin) state.email else "+86 " + state.phone
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(strings.codeSentToLabel + " " + account, Modifier.weight(1f), color = inkSecondary, fontSize = 14.sp)
                    // Going back to the account step also clears the typed code, so a new code
                    // starts empty.
                    TextButton(onClick = { viewModel.state.update { it.copy(step = LoginStep.Phone, code = "") } }) {
                        Text(strings.changeLabel, color = LoginColors.accent)
                    }
                }
                // The filter is rebuilt on each recomposition from the limit 6, the current code,
                // the kind-0 dispatcher and resendCode. Every edit of the text field goes through
                // it.
                val onCode = DigitsOnlyFilter(6, state.code, ActionDispatcher(0, viewModel), viewModel::resendCode)
                // The value is rebuilt from state.code with the cursor at its end, so the field
                // cannot keep a cursor elsewhere or text the state rejected. The real field sits
                // in a zero-size box, so only the cells show.
                BasicTextField(
                    value = TextFieldValue(state.code, TextRange(state.code.length)),
                    onValueChange = { onCode(it) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    decorationBox = { inner ->
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Cell i shows the i-th digit, or null past the end. The active cell
                            // is the one at code.length: code 12 marks cell 2, and a full
                            // six-digit code marks none.
                            repeat(6) { i -> CodeCells.Cell(state.code.getOrNull(i), i == state.code.length, Modifier.weight(1f)) }
                        }
                        Box(Modifier.size(0.dp)) { inner() }
                    },
                )
                if (state.usesEmailLogin) Text(strings.emailDelayNotice, color = inkSecondary, fontSize = 12.sp)
                // While countdown is positive, the site's label function formats it. At 0, a
                // resend button that runs submitCode takes its place.
                if (state.countdown > 0) {
                    val countdown = if (state.usesEmailLogin) strings.emailCountdownLabel else strings.phoneCountdownLabel
                    Text(countdown.invoke(state.countdown).toString(), color = inkSecondary, fontSize = 13.sp)
                } else {
                    TextButton(onClick = viewModel::submitCode) { Text(strings.resendCodeLabel, color = LoginColors.accent) }
                }
                // The submit button is enabled by isSubmittable, shows submitting as its loading
                // flag and runs resendCode.
                ComposeUtils.PrimaryButton(strings.loginOrSignUpLabel, state.isSubmittable, state.submitting, viewModel::resendCode, null, currentComposer, 0)
            }
        }
    }

    /** The account field: "+86" phone on the China site, e-mail on sites with a country code. */
    @JvmStatic
    @Composable
    fun InputSection(state: LoginUiState, onPhoneChange: (String) -> Any?, onEmailChange: (String) -> Any?) {
        val strings = state.strings
        // Remembered, so the same requester serves every recomposition. The LaunchedEffect below
        // is keyed on it and so runs once each time the section enters composition.
        val focus = remember { FocusRequester() }
        // The account field takes focus shortly after the step shows.
        LaunchedEffect(focus) { DelayedAction(focus)(this) }
        // E-mail sites edit state.email and clear focus on submit; the phone branch has no submit
        // action.
        if (state.usesEmailLogin) {
            val focusManager = LocalFocusManager.current
            ComposeUtils.SubmitTextField(state.email, { onEmailChange(it.toString()) }, strings.emailInputHint, { focusManager.clearFocus() }, null, focus, currentComposer, 0)
        } else {
            ComposeUtils.PlainTextField(state.phone, { onPhoneChange(it.toString()) }, strings.phoneInputHint, null, focus, currentComposer, 0)
        }
    }

    @JvmStatic
    @Composable
    fun SectionTitle(label: String) {
        Text(label, color = ink, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
    }

    /** The agreement checkbox with the Terms / Privacy links (opened through [LocalLegalLinks]). */
    @JvmStatic
    @Composable
    fun ConsentRow(strings: LoginStrings, checked: Boolean, onToggle: () -> Any?) {
        // Reads the opener that LoginBody provides; outside that provider, the default does
        // nothing.
        val open = LocalLegalLinks.current
        val linkStyle = TextLinkStyles(SpanStyle(color = LoginColors.accent))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The new checked value is ignored; onToggle works from the state it was built with.
            Checkbox(checked = checked, onCheckedChange = { onToggle() })
            val text = buildAnnotatedString {
                append(strings.agreePrefixLabel)
                // Each link's tag is its LegalLink's label, and legalLinkListener ties the tap to
                // open for that link.
                withLink(LinkAnnotation.Clickable(LegalLink.Terms.label, linkStyle, legalLinkListener(LegalLink.Terms, open))) { append(strings.termsLinkLabel) }
                append(strings.andLabel)
                withLink(LinkAnnotation.Clickable(LegalLink.Privacy.label, linkStyle, legalLinkListener(LegalLink.Privacy, open))) { append(strings.privacyLinkLabel) }
            }
            Text(text, color = inkSecondary, fontSize = 13.sp)
        }
    }
}
