package functions

typealias Callback0 = () -> Unit
typealias Callback1 = (Any?) -> Unit
typealias Callback2 = (Any?, Any?) -> Any?
