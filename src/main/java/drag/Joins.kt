/*
 * Keeps a drag node's shared state, turns a packed offset into a DragStarted event, and drains the
 * node's channel into its handler. DragJob needs the channel assigned before it runs. It reads the
 * field once, passes each event to onDragEvent in arrival order, and returns when the channel is
 * closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package drag

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/**
 * A drag-gesture node: [canDrag] filters the pointer changes that may start a drag, [channel] carries the drag events
 * to the job that [started] launched in [coroutineScope], which hands each to [onDragEvent].
 */
class DragNode(
    val canDrag: (Any?) -> Any?,
    private val scope: CoroutineScope,
    val onDragEvent: (Any?) -> Unit,
) {
    var started: Boolean = false
    /**
     * While this is null, DragJob returns at once without listening.
     */
    var channel: Channel<Any?>? = null

    fun coroutineScope(): CoroutineScope = scope
}

/** The drag start at the packed position [delta]. */
fun DragDelta(delta: Long): DragEvent = DragEvent.DragStarted(Offset(delta))

/** The node's listener: hands every drag event of the channel to the node until the channel closes. */
class DragJob(private val node: DragNode, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = node.channel ?: return
        // Iteration suspends between events and ends only once the channel is closed and emptied.
        for (event in channel) node.onDragEvent(event)
    }
}
