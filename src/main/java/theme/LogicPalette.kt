package theme

import androidx.compose.ui.graphics.Color

object Palette {
    val background = Color(0xFFFFFFFF)
}
