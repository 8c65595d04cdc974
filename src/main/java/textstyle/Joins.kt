@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textstyle

import androidx.compose.ui.text.style.TextAlign

/** TextAlign by its value (3 = Center). */
fun TextAlignment(value: Int): TextAlign = TextAlign(value)
