/*
 * Supplies a circle shape, which rounds every corner by half the shorter side, and equal rounded
 * corners with a radius in dp.
 */
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Corners {
    @JvmField val circle: RoundedCornerShape = CircleShape
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
