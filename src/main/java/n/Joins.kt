/*
 * Aliases ScrollState, exposes the library's ScrollState Saver, and gives a factory that builds a
 * new ScrollState at a fixed starting scroll offset on every call.
 */
package n

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.saveable.Saver

typealias z0_2 = ScrollState

val ScrollState.Companion.i: Saver<ScrollState, *> get() = Saver

/** rememberScrollState's `{ ScrollState(initial) }`. */
class u0_2(private val initial: Int) : () -> ScrollState {
    override fun invoke(): ScrollState = ScrollState(initial)
}
