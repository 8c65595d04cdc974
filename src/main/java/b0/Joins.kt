/*
 * Gives Java callers Compose's Fill draw style as the static field b.
 */
package b0

object f_2 {
    @JvmField
    val b: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}
