/*
 * Exposes a supplier that returns null on every call.
 */
package result

/** Unidentified library registry; only its `supplier` is read. */
object Registry {
    @JvmField val supplier: () -> Any? = { null }
}
