package result

typealias ActivityOutcome = androidx.activity.result.ActivityResult

/** Unidentified library registry; only its `supplier` is read. */
object Registry {
    @JvmField val supplier: () -> Any? = { null }
}
