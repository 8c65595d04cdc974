/*
 * Converts between packed Long colours and Compose Color, and provides a rectangle shape and a
 * solid brush built from a packed colour.
 */
package paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

typealias ColorValue = Color

/** Colour [color] (packed) with [alpha]. */
fun Color.Companion.withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

val Color.Companion.white: Long get() = White.value.toLong()

/**
 * The colour's raw bits as a signed Long; Color(toULong()) turns it back into the same colour.
 */
val Color.packed: Long get() = value.toLong()

object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
}

fun SolidBrush(color: Long): SolidColor = SolidColor(Color(color.toULong()))
