/*
 * Gives callers static forms of modifier and UI helpers: a clickable, alpha, clipping, borders, sp
 * sizes, clamping, offset packing, and a thrower for illegal state.
 */
package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape

object ModifierHelpers {
    /** The app's no-ripple clickable; [defaults] bit 0 set: enabled takes its default (true). */
    @JvmStatic fun clickable(defaults: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier, enabled: Boolean): Modifier =
        r3.d_2.o(defaults, composer, onClick, modifier, enabled)

    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /**
     * Returns Nothing, so a call can end any branch as an expression.
     */
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

object UiHelpers {
    /** Design size [n] (twice the sp value) as a packed TextUnit. */
    @JvmStatic fun sp(n: Int): Long = r3.l_2.E(n)

    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = r3.l_2.n(modifier, shape)

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = r3.l_2.j(modifier, width, color, shape)

    /**
     * Throws IllegalArgumentException when min exceeds max; otherwise a value of 15 with bounds 0
     * and 10 gives 10.
     */
    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Offset(x, y), packed. */
    @JvmStatic fun offsetOf(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
