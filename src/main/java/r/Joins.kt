/*
 * Gives Java callers row weights, vertical arrangements, window-inset padding and the system-bar
 * insets. Q_2's weight helpers only work inside a RowScope. The companion's a supplies one by
 * delegating every RowScope member to the library's shared instance. The file-wide suppressions
 * let the file name that instance and the inset holder, which the library does not make public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Joins the decompiled foundation-layout names of this package to the real API.

/** The row scope handed to decompiled row content; [a] is the instance the emitted rows pass. */
interface Q_2 : RowScope {
    /** Modifier.weight(1f, fill). */
    fun a(fill: Boolean): Modifier = Modifier.weight(1f, fill)

    companion object {
        // One stateless instance that any caller can use to reach the weight helpers without being
        // inside a Row.
        @JvmField val a: Q_2 = object : Q_2, RowScope by RowScopeInstance {}

        /** Modifier.weight(1f) in [scope]. */
        @JvmStatic fun b(scope: Q_2): Modifier = with(scope) { Modifier.weight(1f) }
    }
}

object j_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /**
     * Gap between children in dp; for example g(8f) places 8.dp between each neighbouring pair.
     */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object Z_2 {
    @JvmStatic fun a(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

/** The system-bar insets of the window's inset holder. */
val WindowInsetsHolder.g: WindowInsets get() = systemBars
