@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pelmeto

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.requestInteropFocus as interopFocus
import androidx.compose.ui.focus.toAndroidFocusDirection

// Focus names of the interop fragments in app.auth.ActionDispatcher, joined to Compose UI.

typealias FocusDirection = androidx.compose.ui.focus.FocusDirection
typealias FocusResult = androidx.compose.ui.focus.FocusRequester

/** The direction's number (Next 1 … Enter 7, Exit 8): a value class hashes to its Int. */
val FocusDirection.value: Int get() = hashCode()

fun requestInteropFocus(view: View, direction: Int?, rect: Rect?): Boolean = view.interopFocus(direction, rect)

fun toAndroidDirection(direction: FocusDirection): Int? = direction.toAndroidFocusDirection()
