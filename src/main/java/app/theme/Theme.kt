/*
 * Colours are kept as the Long bits of a Compose Color. color() builds the Color from an ARGB
 * literal and keeps its packed value. Callers such as CodeCells rebuild the Color with toULong.
 * Palette and AppColors repeat several of the same values. LoginColors keeps plain Color objects,
 * which BackgroundOverlay uses directly.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Login-screen colours and text sizes. The decompiled callers hand them to the Java holders packed, as Long;
// sizes are design sizes (twice the sp value).

private fun color(argb: Long): Long = Color(argb).value.toLong()

object Palette {
    @JvmField val textPrimary = color(0xFF0F172A)
    @JvmField val textSecondary = color(0xFF475569)
    @JvmField val divider = color(0xFFE2E8F0)
}

object AppColors {
    @JvmField val hint = color(0xFF94A3B8)
    @JvmField val secondaryText = color(0xFF475569)
    @JvmField val onSurface = color(0xFF0F172A)
    @JvmField val fieldBackground = color(0xFFFFFFFF)
    @JvmField val divider = color(0xFFE2E8F0)
}

object LoginColors {
    val muted = Color(0xFF64748B)
    val accent = Color(0xFF2563EB)
}

object TextSizes {
    @JvmField val body = r3.l_2.E(30)
    @JvmField val small = r3.l_2.E(26)
    @JvmField val title = r3.l_2.E(36)
}

object AppTextSizes {
    @JvmField val body = r3.l_2.E(30)
}

/** A soft accent tint fading down from the top of the login screen. */
@Composable
fun BackgroundOverlay() {
    // Goes from the accent at 8% alpha at the top to transparent at the bottom, across the full
    // height of the box.
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(LoginColors.accent.copy(alpha = 0.08f), Color.Transparent))))
}
