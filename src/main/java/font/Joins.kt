/*
 * Lets callers that hold font style and synthesis as raw Ints resolve typefaces. It also names the
 * resolver, the immutable typeface result, and the bold and normal weights. The resolve overload
 * wraps both Ints in their inline classes before calling the library's resolver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package font

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult

typealias FontResolver = FontFamily.Resolver
typealias ImmutableTypeface = TypefaceResult.Immutable

object Weight {
    @JvmField val bold: FontWeight = FontWeight.Bold
}

object FontWeightValue {
    /**
     * Normal is weight 400, and bold above is 700.
     */
    @JvmField val DEFAULT: FontWeight = FontWeight.Normal
}

/** Resolves a typeface with the style and synthesis given by their values. */
fun FontFamily.Resolver.resolve(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))
