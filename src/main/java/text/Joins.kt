/*
 * Pairs a paragraph's font resolver with a typeface tracker that starts null and is set later, and
 * sets a TextPaint's alpha from a 0..1 fraction through Compose's helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import android.text.TextPaint
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.setAlpha
import typeface.TypefaceTracker

/** The paragraph's font resolution: its resolver and the typefaces it resolved so far. */
class FontResolverImpl(val resolver: FontFamily.Resolver) {
    var tracker: TypefaceTracker? = null
}

object TextPaintAlpha {
    /** Sets the paint's alpha from a 0..1 fraction; NaN leaves it. */
    @JvmStatic fun setAlpha(paint: TextPaint, alpha: Float) = paint.setAlpha(alpha)
}
