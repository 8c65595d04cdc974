/*
 * Creates the brush's shader for a size unpacked from a Long: width from the high 32 bits and
 * height from the low 32, each a float's raw bits.
 */
package shader

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/** The shader of [brush] at the packed [size]. */
class ShaderProvider(private val brush: ShaderBrush, private val size: Long) : () -> Any? {
    override fun invoke(): Any? = brush.createShader(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())))
}
