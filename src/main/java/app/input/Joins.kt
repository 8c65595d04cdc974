/*
 * Exposes Compose key events to platform code: an alias, the wrapped platform event, and the event
 * type as a number.
 */
package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

typealias ComposeKey = KeyEvent

val KeyEvent.nativeEvent: android.view.KeyEvent get() = nativeKeyEvent

/** The key event type as Compose numbers it: KeyDown 2, KeyUp 1, else 0. */
fun eventType(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
    // Wraps the platform event and reads Compose's type. For example, ACTION_DOWN yields 2, and
    // anything neither down nor up yields 0.
    KeyEventType.KeyDown -> 2
    KeyEventType.KeyUp -> 1
    else -> 0
}
