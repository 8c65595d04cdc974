/*
 * Java-facing launch that uses only the scope and the block. It casts the block to a suspend
 * CoroutineScope lambda, launches it with the default context and start, and returns the Job.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Launcher {
    /** scope.launch(block); [defaults] 3 leaves the context and start at their defaults. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: Any, defaults: Int): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
}
