/*
 * Works on colours packed as Longs. toULong and toLong reinterpret the same 64 bits, so each
 * helper unpacks, applies one Color operation and, where it returns a colour, packs it back.
 */
package Z

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb

object J_2 {
    @JvmField val a: Shape = RectangleShape

    /** Color.toArgb of a packed colour. */
    @JvmStatic fun z(color: Long): Int = Color(color.toULong()).toArgb()
}

/**
 * For example, b(0.5f, t_2.b) gives black at half alpha, still packed, and d reads back roughly
 * 0.5 from it.
 */
object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Color.copy(alpha = [alpha]) of a packed colour. */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.alpha of a packed colour. */
    @JvmStatic fun d(color: Long): Float = Color(color.toULong()).alpha
}

object M_2 {
    @JvmField val d: Shadow = Shadow.None
}

/** A solid brush of the packed [color]. */
fun P_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
