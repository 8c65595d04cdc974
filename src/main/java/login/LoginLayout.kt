/*
 * maxContentWidth is a const val, so its value is inlined wherever it is used.
 */
package login

object LoginLayout {
    /** The widest (dp) the login and site-picker columns grow on large screens. */
    const val maxContentWidth: Float = 480f
}
