/*
 * Offers static drawing calls for callers that pass plain numbers: a shadow from whole dp and
 * packed colours, a canvas with an explicit composer, and a thrower for bad arguments.
 */
package drawing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object DrawHelpers {
    /**
     * The Long colours become Color through their unsigned bits, so each packed value passes on
     * unchanged.
     */
    @JvmStatic fun shadow(modifier: Modifier, elevation: Int, shape: Shape, clip: Boolean, ambientColor: Long, spotColor: Long): Modifier =
        modifier.shadow(elevation.dp, shape, clip, Color(ambientColor.toULong()), Color(spotColor.toULong()))

    @JvmStatic fun canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) =
        runtime.ComposableCalls.canvas(modifier, onDraw, composer, changed)

    @JvmStatic fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
