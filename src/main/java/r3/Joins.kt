/*
 * Helpers that take packed or design-unit values: text sizes, borders, clipping, clamping and
 * offsets. E halves its argument, so E(28) gives 14.sp as a packed TextUnit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package r3

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object l_2 {
    /**
     * Static icon slot that stays null until some caller stores a vector in it.
     */
    @JvmField var a_3: ImageVector? = null

    /** Design size [n] (twice the sp value) as a packed TextUnit. */
    @JvmStatic fun E(n: Int): Long = (n * 0.5f).sp.packedValue

    /**
     * width is read as dp and color as packed colour bits; for example j(m, 1f, c, s) draws a 1.dp
     * outline that follows shape s.
     */
    @JvmStatic fun j(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun n(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * For example s(15, 0, 10) is 10 and s(-3, 0, 10) is 0; a min above max throws
     * IllegalArgumentException.
     */
    @JvmStatic fun s(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Offset(x, y), packed. */
    @JvmStatic fun c(x: Float, y: Float): Long = Offset(x, y).packedValue
}
