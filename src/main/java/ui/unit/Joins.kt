/*
 * Reads and compares Compose's packed text units. It offers a Density extension with two packed
 * conversions, an equality test on raw unit types, and getters that rebuild a TextUnit from its
 * Long to return its raw type or float value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Compose's Density as R8 left it: `TextUnit.toDp()` and `Dp.toSp()` on packed values. */
interface ScreenDensity : Density {
    fun toPx(l: Long): Float
    fun toSp(f: Float): Long
}

/** TextUnitType equality on packed unit types. */
object UnitTypes {
    fun sameType(a: Long, b: Long): Boolean = TextUnitType(a) == TextUnitType(b)
}

/** TextUnit's unit type and value, read from its packed bits. */
object UnitValues {
    fun typeOf(l: Long): Long = TextUnit(l).rawType
    fun valueOf(l: Long): Float = TextUnit(l).value
}
