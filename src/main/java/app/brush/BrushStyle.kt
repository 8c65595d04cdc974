/*
 * Wraps a value as a Brush with an alpha, exposing value directly as paint and taking duration
 * from t_2.g.
 */
package app.brush

import Z.J_2
import Z.g
import Z.p_2
import Z.t_2

class BrushStyle(
    val value: p_2,
    override val alpha: Float
) : Brush {
    override val paint: androidx.compose.ui.graphics.Brush
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo rather than != makes NaN alphas equal and separates 0f from -0f, matching
        // Float.hashCode in hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }

    override val duration: Long
        get() = t_2.g
}
