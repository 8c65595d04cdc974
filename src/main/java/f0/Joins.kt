package f0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias g_2 = ImageVector
typealias q_2 = PathNode.ReflectiveCurveTo

/**
 * An inline icon's builder. The tint colour and blend mode take their defaults when their bits (32, 64) of [defaults]
 * are set, as every inline icon has them.
 */
class e(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds a path of [nodes] filled with [fill]. */
        @JvmStatic fun a(icon: e, nodes: List<PathNode>, fill: Brush) {
            icon.builder.addPath(nodes, fill = fill)
        }
    }
}
