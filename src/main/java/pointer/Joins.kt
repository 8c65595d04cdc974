/*
 * Aliases PointerInputChange and attaches a pointer-input handler given as a plain two-argument
 * function. On the JVM a suspend lambda with a receiver takes the receiver and then the
 * continuation, which is why the cast fits. The handler restarts whenever key changes.
 */
package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

typealias PointerSample = androidx.compose.ui.input.pointer.PointerInputChange

object PointerInputModifiers {
    /** Modifier.pointerInput(key, block). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, block: (Any?, Any?) -> Any?): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
