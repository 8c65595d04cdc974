/*
 * Returns the brush's alpha when kind is 0, otherwise the brush.
 */
package app.brush

class StyleSupplier(
    val brush: Brush,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> brush.alpha
            else -> brush
        }
    }
}
