/*
 * Holds a mutable cache slot for a built icon and a null check that throws NullPointerException
 * carrying the message.
 */
package y3

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.util.Preconditions

object a_2 {
    /** The Filled.Language icon, built once. */
    @JvmField var b: ImageVector? = null

    @JvmStatic fun <T> r(reference: T?, message: String): T = Preconditions.checkNotNull(reference, message)
}
