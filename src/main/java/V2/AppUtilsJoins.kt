package V2

import kotlinx.coroutines.flow.StateFlow

/** The state flow a read-only StateFlow wrapper delegates to ([e] of kotlinx's ReadonlyStateFlow): itself. */
val <T> StateFlow<T>.e: StateFlow<T> get() = this
