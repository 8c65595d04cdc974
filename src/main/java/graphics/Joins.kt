/*
 * Converts a packed colour Long to an ARGB Int, reading its bits as unsigned.
 */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorConversions {
    /** The ARGB int of a packed colour. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
