package H2

typealias a_2 = () -> Any?
typealias c_2 = (Any?) -> Any?
typealias e = (Any?, Any?) -> Any?

/** A three-argument function whose body is [b]. */
interface f_2 : (Any?, Any?, Any?) -> Any? {
    fun b(o: Any?, o1: Any?, o2: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = b(p1, p2, p3)
}
