package j0

import androidx.compose.ui.graphics.vector.ImageVector

/** [b] caches the inline Visibility icon. */
object c_2 {
    @JvmField var b: ImageVector? = null
}
