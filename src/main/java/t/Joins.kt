/*
 * Exposes two Compose shapes as static members: the shared circle shape and a rounded rectangle
 * whose radius is given in dp.
 */
package t

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e {
    @JvmField val a: RoundedCornerShape = CircleShape
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
