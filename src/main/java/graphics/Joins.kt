package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorConversions {
    @JvmStatic fun toArgb(color: Color): Int = color.toArgb()
}
