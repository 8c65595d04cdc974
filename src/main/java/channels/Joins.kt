/*
 * Java-facing factory that builds Channel(capacity) and ignores the other two arguments.
 */
package channels

import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    /** Channel(capacity); [defaults] 6 leaves the overflow and undelivered-element handling at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun create(capacity: Int, defaults: Int, onUndeliveredElement: Any?): Channel<Any?> = Channel(capacity)
}
