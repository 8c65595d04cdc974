/*
 * Decides whether a semantics node counts as visible. The file-wide suppression lets it read node
 * members that the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nodes

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

object NodeChecks {
    /** Not transparent and not marked invisible to the user. */
    @JvmStatic fun isVisible(node: SemanticsNode): Boolean =
        !node.isTransparent && !node.unmergedConfig.contains(SemanticsProperties.InvisibleToUser)
}
