/*
 * Draws and re-runs the loading spinner. SpinnerDraw turns its dp size, its arc and stroke
 * fractions and its packed colour into one round-capped arc that starts at the top and sweeps
 * clockwise. SpinnerRestart keeps ComposeUtils.Spinner's arguments and calls it again with bit 0
 * of changed set, passed through G.d_2.S.
 */
package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.compose.ComposeUtils

/**
 * The Spinner's drawing: an arc of [arc] of a full turn, [sizeDp] dp across, centred, its stroke [stroke] of the
 * diameter wide, in [color].
 */
class SpinnerDraw(private val sizeDp: Float, private val arc: Float, private val stroke: Float, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val diameter = sizeDp * density
        val width = diameter * stroke
        // The arc's square shrinks by one stroke width because the stroke is centred on the path;
        // 24 dp at density 2 with stroke 0.1 gives a diameter of 48, a width of 4.8 and a side of
        // 43.2 px.
        val side = diameter - width
        drawArc(
            Color(color.toULong()), -90f, 360f * arc, false,
            Offset(center.x - side / 2, center.y - side / 2), Size(side, side),
            style = Stroke(width, cap = StrokeCap.Round),
        )
    }
}

/** Restarts [ComposeUtils.Spinner]. */
class SpinnerRestart(
    private val modifier: Modifier?, private val size: Float, private val color: Long, private val stroke: Float,
    private val arc: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ComposeUtils.Spinner(modifier, size, color, stroke, arc, composer, G.d_2.S(changed or 1))
}
