/*
 * Reads and combines Compose geometry kept as packed Longs, and names Rect and the unspecified
 * Size for callers. In a packed offset the high 32 bits hold x and the low 32 bits hold y, each as
 * raw float bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

typealias FloatRect = Rect

/** The coordinates of a packed offset. */
object Points {
    @JvmStatic fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())
    /**
     * toInt keeps only the low 32 bits, which drops x.
     */
    @JvmStatic fun y(offset: Long): Float = Float.fromBits(offset.toInt())
}

object SizeValues {
    @JvmField val unspecified: Long = Size.Unspecified.packedValue
}

fun androidx.compose.ui.geometry.Offset.Companion.getX(offset: androidx.compose.ui.geometry.Offset): Float = offset.x
fun androidx.compose.ui.geometry.Offset.Companion.getY(offset: androidx.compose.ui.geometry.Offset): Float = offset.y

/** The sum of [position] and the packed [offset], packed. */
fun androidx.compose.ui.geometry.Offset.Companion.combine(position: androidx.compose.ui.geometry.Offset, offset: Long): Long =
    (position + androidx.compose.ui.geometry.Offset(offset)).packedValue

/**
 * Compares the raw bits, so only identical packings are equal.
 */
fun Size.Companion.areEqual(first: Long, second: Long): Boolean = first == second
