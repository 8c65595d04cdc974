/*
 * Adds the unspecified colour's packed bits to the t_2 object.
 */
package Z

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

typealias p_2 = ShaderBrush

/** Color.Unspecified, packed. */
val t_2.g: Long get() = Color.Unspecified.value.toLong()
