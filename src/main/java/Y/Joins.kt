/*
 * Gives Rect's left, top, right and bottom edges short names.
 */
package Y

import androidx.compose.ui.geometry.Rect

typealias d_2 = Rect

val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom
