/*
 * Bridges Compose UI members to static calls: an alias for DelegatableNode, an attached flag on
 * Modifier.Node, composer-based materialization that turns composed modifiers into plain ones, and
 * fixed alignment constants.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.materialize

typealias NodeHolder = DelegatableNode

val Modifier.Node.attached: Boolean get() = isAttached

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerVertical: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val topVertical: Alignment.Vertical = Alignment.Top
}
