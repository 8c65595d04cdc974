package Z

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

object J_2 {
    @JvmField val a: Shape = RectangleShape
}

object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}

/** A solid brush of the packed [color]. */
fun P_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
