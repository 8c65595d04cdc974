/*
 * Gives static entry points to Kotlin's CharSequence split, which breaks on any of several
 * characters, and to its whitespace trim.
 */
package textkit

object TextOps {
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}
