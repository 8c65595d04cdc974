/*
 * Bridges a few Compose values: an icon holder, the Close icon, Int equality, and a width and
 * height packed into one Long. Width goes in the high 32 bits and height is masked to the low 32,
 * so i(3, 4) is 3 shl 32 or 4, and a negative height cannot spill into the width half.
 */
package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** The AutoMirrored.Filled.KeyboardArrowRight icon, built once. */
    @JvmField var l: ImageVector? = null

    /** IntSize(width, height), packed. */
    @JvmStatic fun i(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /**
     * Reads the library's filled Close icon on each call; it does not touch l.
     */
    @JvmStatic fun B(): ImageVector = Icons.Filled.Close

    /** TextOverflow.equals on packed values. */
    @JvmStatic fun w(first: Int, second: Int): Boolean = first == second
}
