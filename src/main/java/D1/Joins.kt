/*
 * Asks android.os.Trace whether tracing is on; that call needs API 29 or later.
 */
package D1

/** androidx.tracing TraceApi29Impl. */
object a_2 {
    @JvmStatic
    fun a(): Boolean = android.os.Trace.isEnabled()
}
