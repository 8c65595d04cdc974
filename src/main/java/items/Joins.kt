/*
 * Lets callers clear a context menu's collected items and render them with chosen colours, through
 * a thin wrapper over the menu scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package items

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composer

typealias ItemCollector = ContextMenuScope
typealias ItemHost = ContextMenuColors

/** The menu's items, as far as the column clears them before the builder adds them again. */
class MenuItems(private val scope: ContextMenuScope) {
    fun clear() = scope.clear()
}

/**
 * Each read builds a new wrapper over the same scope; the wrapper keeps no state of its own.
 */
val ContextMenuScope.items: MenuItems get() = MenuItems(this)

/** Draws the collected items with [colors]. */
fun ContextMenuScope.render(colors: ContextMenuColors, composer: Composer, changed: Int) =
    runtime.FragmentCalls.contextMenuContent(this, colors, composer, changed)
