/*
 * A singleton function with no arguments that always returns null.
 */
package R

object NullAction : () -> Any? { override fun invoke(): Any? = null }
