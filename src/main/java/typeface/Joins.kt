/*
 * Reads the resolve state's value once, at construction, so typeface always returns that first
 * value even if the State changes later.
 */
package typeface

import android.graphics.Typeface
import androidx.compose.runtime.State

/** A resolved typeface, linked to the ones resolved before it so a stale font can be noticed. */
class TypefaceTracker(private val resolveResult: State<Any>, private val next: TypefaceTracker?) {
    private val initial: Any = resolveResult.value
    val typeface: Typeface get() = initial as Typeface
}
