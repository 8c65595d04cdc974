/*
 * Reads Constraints and TextUnit values handed over as packed Longs by wrapping each Long back
 * into its class. N converts a packed TextUnit to pixels, which only sp units allow; other unit
 * types make toPx throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package M0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

// ui-unit names as the first commit spells them; Constraints and TextUnit travel packed.

typealias b_2 = Density
typealias i_2 = IntRect
typealias k_2 = LayoutDirection

/** Density.toPx(TextUnit). */
fun Density.N(textUnit: Long): Float = TextUnit(textUnit).toPx()

object a_2 {
    // Width is unbounded when maxWidth is Constraints.Infinity, Int.MAX_VALUE, which h then
    // returns.
    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
}

object m_2 {
    /** TextUnit.type, packed. */
    @JvmStatic fun b(textUnit: Long): Long = TextUnit(textUnit).rawType
    /**
     * Float.NaN for TextUnit.Unspecified.
     */
    @JvmStatic fun c(textUnit: Long): Float = TextUnit(textUnit).value
}

/** TextUnitType.equals on packed values. */
object n_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}
