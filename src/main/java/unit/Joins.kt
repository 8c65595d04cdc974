/*
 * Wraps a packed Long back into Compose Constraints to read one bound; a max equal to
 * Constraints.Infinity means that side is unbounded.
 */
package unit

import androidx.compose.ui.unit.Constraints

object ConstraintBits {
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
