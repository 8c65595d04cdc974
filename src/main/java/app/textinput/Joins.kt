/*
 * Reads and writes TextFieldKeyInput's internals by reflection so key handling can run outside it.
 * field looks up its Field anew on every read, while deadKeyCode is looked up once and reused.
 * applyCommands sends the new value through the handler's own onValueChange. map numbers commands
 * from 1, with 0 meaning none, which matches KeyCommandAction's command - 1. The key with
 * KeyCommand ordinal 0 therefore maps to 1 and then back to entries[0].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.textinput

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

// foundation's hardware-key handler of a text field (TextFieldKeyInput), as ActionDispatcher's key fragment uses it.
// Its private fields are read by reflection.


private fun TextFieldKeyInput.field(name: String): Any? =
    TextFieldKeyInput::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * Cached at load, so every get and set of pendingAccent skips the lookup. A null value means no
 * accent is waiting.
 */
private val deadKeyCode = DeadKeyCombiner::class.java.getDeclaredField("deadKeyCode").apply { isAccessible = true }

val TextFieldKeyInput.deadKeyCombiner: DeadKeyCombiner get() = field("keyCombiner") as DeadKeyCombiner

/** The accent of a dead key, waiting for the next character. */
var DeadKeyCombiner.pendingAccent: Int?
    get() = deadKeyCode.get(this) as Int?
    set(value) = deadKeyCode.set(this, value)

val TextFieldKeyInput.selectionState: TextPreparedSelectionState get() = preparedSelectionState
val TextFieldKeyInput.keyMapping: KeyMapping get() = field("keyMapping") as KeyMapping
val TextFieldKeyInput.onValueChange: (TextFieldValue) -> Unit get() = field("onValueChange") as (TextFieldValue) -> Unit
val TextFieldKeyInput.fieldState: LegacyTextFieldState get() = this.state

fun LegacyTextFieldState.layoutResult(): TextLayoutResultProxy? = layoutResult

/** Applies [commands] after ending any composition, and reports the new value. */
fun TextFieldKeyInput.applyCommands(commands: List<EditCommand>) {
    // FinishComposingTextCommand goes first, so an open IME composition is committed before the
    // commands act on the text. The processor's result is the new value that gets reported.
    onValueChange(this.state.processor.apply(listOf(FinishComposingTextCommand()) + commands))
}

/** The key's command as KeyCommand's number (ordinal + 1); 0 for none. */
fun KeyMapping.map(event: android.view.KeyEvent): Int = map(KeyEvent(event))?.let { it.ordinal + 1 } ?: 0

/**
 * Reading throws, and setting false does nothing. Only a true write calls forceNextSnapshot.
 */
var UndoManager.forceNextSnapshot: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) = if (value) forceNextSnapshot() else Unit
