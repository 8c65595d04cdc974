package runtime

typealias StateHolder = androidx.compose.runtime.MutableState<Any?>
typealias IntStateHolder = androidx.compose.runtime.MutableIntState
