/*
 * Maps Compose node internals to short names. It covers a DelegatableNode's LayoutNode, that
 * node's chain and innermost coordinator, and a localToRoot that takes and returns packed offsets.
 * NodeSetters republishes r0.i_2's fields as they are, and two infix helpers work on IntSize's
 * packed bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package tree

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.InnerNodeCoordinator
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.IntSize

typealias InnerCoordinator = InnerNodeCoordinator

/** The same node factory and setters as r0.i_2, under the names ComposeUtils uses. */
object NodeSetters {
    @JvmField val factory = r0.i_2.b
    @JvmField val setModifier = r0.i_2.c
    @JvmField val setLocals = r0.i_2.d
    @JvmField val setPolicy = r0.i_2.e
    @JvmField val setKeyHash = r0.i_2.f
}

object Nodes {
    @JvmStatic fun layoutNodeOf(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}

val LayoutNode.chain: NodeChain get() = this.nodes
val NodeChain.innermost: InnerNodeCoordinator get() = innerCoordinator

/** localToRoot of a packed offset. */
fun InnerNodeCoordinator.localToRoot(offset: Long): Long = localToRoot(Offset(offset)).packedValue

/**
 * IntSize keeps the width in the high 32 bits and the height in the low 32. So size and
 * 0xFFFFFFFFL yields the height and size shr 32 yields the width; for 100 by 40 the packed value
 * is (100 shl 32) or 40.
 */
infix fun IntSize.and(mask: Long): Long = packedValue and mask
infix fun IntSize.shr(bits: Int): Long = packedValue shr bits
