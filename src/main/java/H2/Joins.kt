package H2

typealias a_2 = () -> Any?
typealias c_2 = (Any?) -> Any?
typealias e = (Any?, Any?) -> Any?
typealias f_2 = (Any?, Any?, Any?) -> Any?
