/*
 * Receives thrown failures through one method, usable as a Kotlin lambda.
 */
package app.coroutines

/** A handler of failures (ActionDispatcher kind 9 forwards to it). */
fun interface ErrorHandler {
    fun handle(error: Throwable)
}
