/*
 * Sequence helpers for Java. generate yields seed, then next of each item in turn, and stops when
 * next returns null.
 */
package sequencekit

object SequenceOps {
    @JvmStatic fun <T : Any> generate(next: (T) -> T?, seed: T): Sequence<T> = generateSequence(seed, next)
    @JvmStatic fun <T, R : Any> mapNotNull(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)
    @JvmStatic fun <T> firstOrNull(sequence: Sequence<T>): T? = sequence.firstOrNull()
}
