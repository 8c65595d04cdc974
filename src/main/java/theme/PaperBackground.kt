/*
 * Draws a screen-filling colour wash behind content. PaperBackground resolves the colour and alpha
 * defaults into one Color and adds fillMaxSize and a drawBehind gradient to the modifier. It then
 * passes the composer and that modifier to r.c_2.b.
 */
package theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The full-size paper layer behind a screen's content: a wash of [color] at [alpha] fading out towards the middle of
 * the screen. A null modifier, a zero colour and a zero alpha take their defaults (none, the accent tint, 0.6).
 */
@Suppress("UNUSED_PARAMETER")
fun PaperBackground(modifier: Modifier?, color: Long, alpha: Float, composer: Composer, changed: Int) {
    val wash = Color((if (color == 0L) Palette.accentTint else color).toULong()).copy(alpha = if (alpha == 0f) 0.6f else alpha)
    r.c_2.b(
        composer,
        (modifier ?: Modifier).fillMaxSize().drawBehind {
            // The gradient runs from the wash at the top to transparent at half the height, so on
            // a 2000 px tall box it is fully clear from y = 1000 down.
            drawRect(Brush.verticalGradient(listOf(wash, Color.Transparent), endY = size.height / 2))
        },
    )
}
