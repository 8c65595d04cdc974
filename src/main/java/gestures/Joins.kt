/*
 * Runs tap and press detection for a text field's pointer input and reports each press to the
 * interaction source. On a press, a coroutine emits Press and records it in pressState. The
 * detector then waits for the pointer to lift, and a second launch emits the ending event and
 * clears the record. pressState therefore holds the open press, or null when there is none.
 */
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The text field's tap and press handling: a press emits a Press interaction on [source] (cancelling one still
 * pending in [pressState]) and its release a Release, or a Cancel when the press did not end in a release; a tap goes
 * to the current [onTap].
 */
class PressHandler(
    private val scope: CoroutineScope,
    private val pressState: MutableState<Any?>,
    private val source: InteractionSource,
    private val onTap: State<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointer: PointerInputScope) {
        // The cast requires a MutableInteractionSource; any other source throws ClassCastException
        // as soon as detection starts.
        val interactions = source as MutableInteractionSource
        pointer.detectTapGestures(
            onPress = { offset ->
                scope.launch {
                    (pressState.value as PressInteraction.Press?)?.let { interactions.emit(PressInteraction.Cancel(it)) }
                    val press = PressInteraction.Press(offset)
                    interactions.emit(press)
                    pressState.value = press
                }
                val released = tryAwaitRelease()
                scope.launch {
                    (pressState.value as PressInteraction.Press?)?.let {
                        interactions.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                    }
                    // Cleared after the end event, so the next press finds nothing to cancel.
                    pressState.value = null
                }
            },
            onTap = {
                @Suppress("UNCHECKED_CAST")
                (onTap.value as (Offset) -> Unit).invoke(it)
            },
        )
    }
}
