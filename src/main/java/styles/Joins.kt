@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** TextStyle(color, fontSize) with packed values; every other argument takes its default. */
@Suppress("UNUSED_PARAMETER")
fun TextLook(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, fontStyle: Int, lineHeight: Long, fontFamily: Any?, defaults: Int) =
    TextStyle(color = Color(color.toULong()), fontSize = TextUnit(fontSize))
