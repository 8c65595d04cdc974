@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package app.platform

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView


/** The listeners run after each apply of changes (a private list of the view). */
val AndroidComposeView.endApplyListeners: MutableVector<(() -> Unit)?>
    get() = AndroidComposeView::class.java.getDeclaredField("endApplyChangesListeners").apply { isAccessible = true }.get(this) as MutableVector<(() -> Unit)?>

/** Bounds of the focused Compose node, if any. */
fun AndroidComposeView.focusedBounds(): Rect? = focusOwner.getFocusRect()
