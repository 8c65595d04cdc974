/*
 * Forwards material3 Text and CircularProgressIndicator calls whose colours, sizes and enum values
 * are already packed into Longs and Ints.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * text passes every argument unchanged and in order, including changed, changed1 and defaults. A
 * caller must therefore set the defaults bit of each argument it leaves at a placeholder value.
 */
object Texts {
    /** material3 Text with packed colour and sizes; [defaults] marks the arguments that take their defaults. */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((Any?) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = D.i0_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

/**
 * circular forwards to runtime.ComposableCalls.circularProgress; colours are packed Longs, and
 * strokeCap is the Int value of a StrokeCap.
 */
object ProgressIndicators {
    /** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    @JvmStatic fun circular(
        modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int,
        defaults: Int,
    ) = runtime.ComposableCalls.circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults)
}
