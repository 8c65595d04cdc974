/*
 * Holds one scroll capture candidate: its node, depth, window viewport bounds and coordinates.
 * NodeVisitor is the callback type that receives each candidate.
 */
package capture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/** A scrollable node found for scroll capture, with its depth and its bounds in the window. */
class ScrollableCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: IntRect,
    val coordinates: LayoutCoordinates,
)

typealias NodeVisitor = (ScrollableCandidate) -> Unit
