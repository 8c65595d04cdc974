/*
 * Reproduces Compose's focus-group helpers for views embedded in a Compose layout. It finds the
 * view hosted at a node, tests whether one view lies inside another, and moves the Compose focus
 * rectangle into the embedded view's coordinates. The file-level suppressions and opt-in let it
 * call layout-node and focus-owner members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package app.interop

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.node.requireLayoutNode

// Compose UI's focus-group helpers for embedded views (private in FocusGroupNode.android.kt), as ActionDispatcher
// kinds 7 and 8 call them.

/** The focus node around an embedded view (Compose's private FocusGroupPropertiesNode). */
abstract class FocusNode : Modifier.Node() {
    /** The embedded view's child that had focus last. */
    var lastFocusedChild: View? = null
}

/** The view embedded at [node]'s layout node. */
fun hostedView(node: Modifier.Node): View = checkNotNull(node.requireLayoutNode().getInteropView()) { "Could not fetch interop view" }

/** Whether [other] sits inside [view]. */
fun containsDescendant(view: View, other: View): Boolean {
    // Starts at other's parent, so other itself does not count: containsDescendant(v, v) is false.
    var parent = other.parent
    while (parent != null) {
        if (parent === view) return true
        parent = parent.parent
    }
    return false
}

/** The Compose-focused rect in [view]'s coordinates (empty when nothing has focus). */
fun focusedRect(focusOwner: FocusOwner, hostView: View, view: View): Rect {
    val rect = focusOwner.getFocusRect() ?: return Rect()
    val host = IntArray(2).also(hostView::getLocationOnScreen)
    val embedded = IntArray(2).also(view::getLocationOnScreen)
    // The offsets convert host coordinates into embedded ones. With the host at screen y 100 and
    // the view at 300, dy is -200, so a focus top of 250 becomes 50.
    val dx = host[0] - embedded[0]
    val dy = host[1] - embedded[1]
    // toInt truncates each edge toward zero, so 10.7 becomes 10.
    return Rect(rect.left.toInt() + dx, rect.top.toInt() + dy, rect.right.toInt() + dx, rect.bottom.toInt() + dy)
}
