package V2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object w_2 {
  @JvmStatic fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** `ReadonlyStateFlow(flow)`. */
fun <T> s_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

fun <T> MutableStateFlow<T>.i(expect: T, update: T): Boolean = compareAndSet(expect, update)
