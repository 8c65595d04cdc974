/*
 * Exposes Throwable.addSuppressed as a static call that attaches suppressed to cause.
 */
package errors

object Throwables {
    @JvmStatic fun addSuppressed(cause: Throwable, suppressed: Throwable) = cause.addSuppressed(suppressed)
}
