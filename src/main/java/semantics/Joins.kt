/*
 * Helpers for walking a semantics tree. They cover child lists with filter flags, the coordinator
 * that supplies a node's bounds, and a configuration read as a key-to-value map. The file also
 * holds the property and action keys the walk needs. The suppressions open members that the
 * library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semantics

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias SemanticNode = SemanticsNode
typealias AxisRange = ScrollAxisRange

/**
 * The three flags are passed straight to getChildren in this order.
 */
fun SemanticsNode.children(includeReplaced: Boolean, includeFake: Boolean, includeDeactivated: Boolean): List<SemanticsNode> =
    getChildren(includeReplaced, includeFake, includeDeactivated)

/** The coordinator whose bounds the node reports. */
fun SemanticsNode.coordinator(): LayoutCoordinates? = findCoordinatorToGetBounds()

/** The configuration's properties by key. */
val SemanticsConfiguration.props: Map<SemanticsPropertyKey<*>, Any?> get() = associate { it.key to it.value }

object SemanticProperties {
    /**
     * Holds the Disabled property key, which is present on nodes reported as disabled.
     */
    @JvmField val hidden = SemanticsProperties.Disabled
    @JvmField val verticalScrollAxis = SemanticsProperties.VerticalScrollAxisRange
}

object SemanticActions {
    /**
     * Action key whose handler takes an Offset to scroll by.
     */
    @JvmField val scrollBy = SemanticsActions.ScrollByOffset
}
