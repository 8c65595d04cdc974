package O

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
