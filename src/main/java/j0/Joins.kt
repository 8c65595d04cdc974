/*
 * A static, mutable ImageVector slot that starts out null.
 */
package j0

import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** Cache of the inline Visibility icon. */
    @JvmField var b: ImageVector? = null
}
