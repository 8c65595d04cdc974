/*
 * Reads FontStyle and FontSynthesis as their packed Ints and rebuilds a FontSynthesis from such an
 * Int through the internal constructor the suppressions open. It also exposes the default family
 * and three weights as Java fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package F0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

typealias x_2 = FontStyle
/** FontSynthesis from its packed value. */
fun y_2(value: Int): FontSynthesis = FontSynthesis(value)

val FontStyle.a: Int get() = value
val FontSynthesis.a: Int get() = value

object o_2 {
    @JvmField val e: FontFamily = FontFamily.Default
}
object B {
    @JvmField val i = FontWeight.Normal
    @JvmField val j = FontWeight.SemiBold
    @JvmField val k = FontWeight.Bold
}
