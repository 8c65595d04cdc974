/*
 * Wraps array copying, collection sizing and the index-overflow error as static calls.
 */
package listkit

object ArrayCopies {
    /** src.copyInto(dst, endIndex = end): [defaults] 6 leaves the destination and start offsets at 0. */
    @JvmStatic fun copyWithDefaults(start: Int, end: Int, @Suppress("UNUSED_PARAMETER") defaults: Int, src: Array<Any?>, dst: Array<Any?>) {
        // Copies src from start up to end into the front of dst: start 2 and end 5 fill dst[0],
        // dst[1] and dst[2].
        src.copyInto(dst, 0, start, end)
    }

    @JvmStatic fun copyRange(destinationOffset: Int, start: Int, end: Int, src: Array<Any?>, dst: Array<Any?>) {
        src.copyInto(dst, destinationOffset, start, end)
    }
}

object Iterables {
    /**
     * Non-collections return default, since their size is unknown without iterating.
     */
    @JvmStatic fun sizeOr(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object Lists {
    @JvmStatic fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
