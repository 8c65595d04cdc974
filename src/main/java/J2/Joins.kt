package J2

import androidx.compose.ui.text.style.LineBreak

/** LineBreak.Simple; a value class hashes to its packed value. */
fun lineBreakSimple(): Int = LineBreak.Simple.hashCode()
