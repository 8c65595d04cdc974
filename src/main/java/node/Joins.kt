/*
 * Maps a window position into a layout's local coordinates and reads a layout's bounds in the
 * window. Offsets are packed into a Long, with x's float bits in the high 32 and y's in the low
 * 32. The y half is masked so that a negative y cannot overwrite x through sign bits; for example
 * Offset(1f, 2f) packs to 0x3F80000040000000.
 */
package node

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

typealias LayoutPosition = LayoutCoordinates

/** windowToLocal of a packed offset. */
fun LayoutCoordinates.toWindow(offset: Long): Long =
    windowToLocal(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))).let {
        (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL)
    }

object Coordinates {
    @JvmStatic fun bounds(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}
