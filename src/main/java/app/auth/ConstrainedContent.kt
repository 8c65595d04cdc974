/*
 * Draws the login screen inside a BoxWithConstraints, layering a background and an overlay beneath
 * a centered scrollable form, with a top-end row of language and region controls and an optional
 * close icon at top start. The untyped three-argument invoke hands this object to
 * ContentCalls.box, while the composable invoke does the drawing. The composable invoke reads
 * uiState on each recomposition, writes only regionPickerVisible, and sends language switches to
 * the view model.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input.AuthBackground
import app.interaction.noRippleClickable
import app.login.LoginSections
import app.theme.BackgroundOverlay
import app.theme.LoginColors
import app.util.LanguageButton
import app.util.RegionSelector

/**
 * 登录主体内容：在受限根布局内渲染背景、表单、语言切换、地区选择和可选的关闭按钮。
 */
class ConstrainedContent(
    private val onClose: (() -> Unit)?,
    private val viewModel: AuthViewModel,
    private val uiState: MutableState<LoginUiState>,
    private val regionPickerVisible: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any? {
    /** The content slot of LoginScreen's BoxWithConstraints. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ContentCalls.box(this, scope, composer, changed)

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            // The box height is read once here so the form's bottom padding can scale with the
            // screen.
            val screenHeight = maxHeight
            AuthBackground()
            BackgroundOverlay()
            // Insets, keyboard padding and scrolling keep the centered form reachable while the
            // keyboard is open.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Filling the width, wrapping it and then capping it centers the body at no wider
                // than AuthMaxContentWidth. On a screen 800 dp tall the bottom padding is 800 ×
                // 0.07 × 2 + 24 = 136 dp.
                LoginSections.LoginBody(
                    viewModel,
                    uiState.value,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .widthIn(max = AuthMaxContentWidth)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp)
                        .padding(bottom = screenHeight * 0.07f * 2 + 24.dp),
                )
            }
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .padding(top = 8.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The language button appears only when the site has a counterpart, and its label
                // names the language it switches to.
                uiState.value.site.findCounterpart()?.let { target ->
                    LanguageButton(
                        label = if (target.isIndonesian()) "Bahasa Indonesia" else "中文",
                        onClick = viewModel::switchLanguage,
                        composer = currentComposer,
                        changed = 0,
                    )
                }
                // The remembered lambda gives RegionSelector the same callback on every
                // recomposition; it only opens the picker.
                RegionSelector(uiState.value, remember { { regionPickerVisible.value = true } }, null, currentComposer, 0)
            }
            // The close icon exists only when a close callback was given. Padding applied after
            // the 44 dp clickable leaves a 44 dp touch target with a 20 dp drawn icon.
            onClose?.let { close ->
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = if (uiState.value.site.isIndonesian()) "Tutup" else "关闭",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(start = 8.dp)
                        .size(44.dp)
                        .noRippleClickable(onClick = close)
                        .padding(12.dp),
                    tint = LoginColors.muted,
                )
            }
        }
    }
}
