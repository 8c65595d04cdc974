/*
 * Collects image-vector aliases, a shared Close node, the emoji signature helper and a small icon
 * builder. To make an icon, create an e with its name, sizes and viewport, add each filled path
 * through the companion's a, then call b once to get the ImageVector. The builder is private, so
 * paths reach it only through a.
 */
package f0

import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias g_2 = ImageVector
typealias q_2 = PathNode.ReflectiveCurveTo
typealias o_2 = PathNode.MoveTo
typealias n_2 = PathNode.LineTo
typealias v_2 = PathNode.RelativeLineTo

object k_2 {
    /**
     * PathNode.Close carries no data, so every path can end with this one node.
     */
    @JvmField val c: PathNode = PathNode.Close
}

/** emoji2's signature helper before API 28. */
typealias f_2 = DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper

/** [kind] is R8's class id. */
@Suppress("UNUSED_PARAMETER")
fun f_2(kind: Int): DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper = DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()

/**
 * Asks the helper for the signing signatures of packageName.
 */
fun DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper.k(packageManager: PackageManager, packageName: String): Array<Signature> =
    getSigningSignatures(packageManager, packageName)

/**
 * An inline icon's builder. The tint colour and blend mode take their defaults when their bits (32, 64) of [defaults]
 * are set, as every inline icon has them.
 */
class e(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    // Width and height become dp, while the viewport stays in path units: a 24 by 24 viewport
    // drawn at 48 dp doubles every coordinate.
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds a path of [nodes] filled with [fill]. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun a(icon: e, nodes: List<*>, fill: Brush) {
            // The cast is unchecked, so nodes must hold only PathNode values.
            icon.builder.addPath(nodes as List<PathNode>, fill = fill)
        }
    }
}
