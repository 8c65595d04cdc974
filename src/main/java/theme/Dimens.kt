/*
 * Keeps the logo corner radius as a compile-time constant, so it is inlined where used.
 */
package theme

object Dimens {
    /** Corner radius (dp) of the 56 dp app logo. */
    const val logoRadius: Float = 14f
}
