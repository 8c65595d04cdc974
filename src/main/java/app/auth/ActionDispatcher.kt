/*
 * Routes one-argument callbacks by the variant number fixed at construction, casting the receiver
 * and the event to the types that branch expects. Variants 0 to 6 update the auth view model's
 * state or launch a tenant switch or account recovery in its scope. Variants 7, 8 and 11 move
 * focus into, out of or among Android views hosted in Compose, 9 forwards a throwable and 10
 * registers an end-of-apply listener. Any other variant turns a key event into text-field edits.
 * Variants 0 to 6, 9 and 10 return Unit, 7 and 8 return a FocusRequester, and the rest return a
 * Boolean; a mismatched variant and argument fail at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.auth

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import app.coroutines.ErrorHandler
import app.graphics.toAndroidRect
import app.input.ComposeKey
import app.input.eventType
import app.input.nativeEvent
import app.interop.FocusNode
import app.interop.containsDescendant
import app.interop.focusedRect
import app.interop.hostedView
import app.node.requireOwner
import app.platform.endApplyListeners
import app.platform.focusedBounds
import app.runtime.KeyCommandAction
import app.textfield.copy
import app.textfield.range
import app.textinput.applyCommands
import app.textinput.deadKeyCombiner
import app.textinput.fieldState
import app.textinput.forceNextSnapshot
import app.textinput.keyMapping
import app.textinput.layoutResult
import app.textinput.map
import app.textinput.onValueChange
import app.textinput.pendingAccent
import app.textinput.selectionState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The caller must pair variant with a matching receiver, since every branch casts the receiver
 * without checking it.
 */
internal class ActionDispatcher(
    private val variant: Int,
    private val receiver: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        when (variant) {
            0 -> {
                // Keeps digits only and caps the result at six, so "12a34 567" becomes "1234567"
                // and then "123456".
                val input = event as String
                (receiver as AuthViewModel).state.update { current ->
                    current.copy(code = input.filter(Char::isDigit).take(6))
                }
            }
            1 -> {
                // Trims before capping, so surrounding spaces never count toward the 254-character
                // limit.
                val input = event as String
                (receiver as AuthViewModel).state.update { current ->
                    current.copy(email = input.trim().take(254))
                }
            }
            2 -> {
                // Digits only, capped at 11, so "+62 812-3456-7890" becomes "62812345678".
                val input = event as String
                (receiver as AuthViewModel).state.update { current ->
                    current.copy(phone = input.filter(Char::isDigit).take(11))
                }
            }
            3 -> {
                // Not trimmed or filtered, so spaces stay part of the password; only the length is
                // capped at 64.
                val input = event as String
                (receiver as AuthViewModel).state.update { current ->
                    current.copy(password = input.take(64))
                }
            }
            4 -> {
                // Checking the box clears any error, while unchecking leaves the existing error in
                // place.
                val agreed = event as Boolean
                (receiver as AuthViewModel).state.update { current ->
                    current.copy(agreed = agreed, error = if (agreed) null else current.error)
                }
            }
            5 -> {
                val tenantId = event as String
                val captured = receiver as AuthViewModel
                // Nothing is launched unless choices are shown, a selection token is pending and
                // the id is one of the offered choices; otherwise the call is ignored.
                val choices = captured.state.value.tenantChoices
                if (choices != null) {
                    val pending = captured.selectionToken
                    if (pending != null && choices.any { choice -> choice.tenantId == tenantId }) {
                        captured.viewModelScope.launch {
                            SwitchTenantTask(captured, pending, tenantId).run()
                        }
                    }
                }
            }
            6 -> {
                // Without a recovery in progress the input is dropped and no task starts.
                val input = event as String
                val captured = receiver as AuthViewModel
                val recovery = captured.state.value.recovery
                if (recovery != null) {
                    captured.viewModelScope.launch {
                        RecoverAccountTask(captured, recovery, input).run()
                    }
                }
            }
            7 -> {
                // Focus entering the hosted view: if it already has or contains focus, Default is
                // returned; otherwise it asks for interop focus using the rect from focusedRect,
                // and a refusal yields Cancel.
                val direction = event as FocusDirection
                val node = receiver as FocusNode
                val view = hostedView(node)
                return if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (requireOwner(node) as AndroidComposeView).focusOwner
                    val hostView = requireOwner(node) as View
                    if (view.requestInteropFocus(direction.toAndroidFocusDirection(), focusedRect(focusOwner, hostView, view))) {
                        FocusRequester.Default
                    } else {
                        FocusRequester.Cancel
                    }
                } else {
                    FocusRequester.Default
                }
            }
            8 -> {
                // Focus leaving the hosted view: Cancel is returned only when the next focus
                // target is still inside the hosted view, and in every other path the host view
                // takes focus and Default is returned.
                val direction = event as FocusDirection
                val node = receiver as FocusNode
                val view = hostedView(node)
                val result: FocusRequester
                if (!view.hasFocus()) {
                    result = FocusRequester.Default
                } else {
                    val focusOwner = (requireOwner(node) as AndroidComposeView).focusOwner
                    val hostView = requireOwner(node) as View
                    if (view !is ViewGroup) {
                        // check throws IllegalStateException if the host view refuses focus.
                        check(hostView.requestFocus()) { "host view did not take focus" }
                        result = FocusRequester.Default
                    } else {
                        val rect = focusedRect(focusOwner, hostView, view)
                        // A direction with no Android equivalent falls back to FOCUS_DOWN.
                        val androidDirection = direction.toAndroidFocusDirection() ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focusedChild = node.lastFocusedChild
                        // The search starts from the last focused child when one is known, and
                        // from the focused rect otherwise.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                        }
                        // A target outside the hosted view is not focused here and focus returns
                        // to the host.
                        if (next != null && containsDescendant(view, next)) {
                            next.requestFocus(androidDirection, rect)
                            result = FocusRequester.Cancel
                        } else {
                            check(hostView.requestFocus()) { "host view did not take focus" }
                            result = FocusRequester.Default
                        }
                    }
                }
                return result
            }
            9 -> (receiver as ErrorHandler).handle(event as Throwable)
            10 -> {
                // The contains check keeps a listener from being registered twice.
                val listener = event as () -> Unit
                val listeners = (receiver as AndroidComposeView).endApplyListeners
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            }
            11 -> {
                // Moves focus among Android child views of the Compose view and returns whether
                // another view took it; Enter and Exit return false.
                val direction = event as FocusDirection
                val hostView = receiver as AndroidComposeView
                var moved = false
                // 进入与退出方向不在子视图间移动
                if (direction != FocusDirection.Enter && direction != FocusDirection.Exit) {
                    val androidDirection = direction.toAndroidFocusDirection()
                        ?: throw IllegalStateException("Invalid focus direction")
                    val rect = hostView.focusedBounds()?.toAndroidRect()
                    val finder = FocusFinder.getInstance()
                    // Without Compose-side focused bounds, the search starts from the view that
                    // currently has Android focus.
                    val next = if (rect == null) {
                        finder.findNextFocus(hostView, hostView.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(hostView, rect, androidDirection)
                    }
                    if (next != null) {
                        moved = next.requestInteropFocus(androidDirection, rect)
                    }
                }
                return moved
            }
            else -> {
                // Fallback branch: a key press becomes either a typed character or a mapped
                // editing command.
                val nativeEvent = (event as ComposeKey).nativeEvent
                val handler = receiver as TextFieldKeyInput
                val commit: CommitTextCommand?
                if (nativeEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(nativeEvent.unicodeChar)) {
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = nativeEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // 死键：先记下重音，与下一个字符组合
                        combiner.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // A dead key commits nothing itself; the event then falls through to the
                        // key mapping below.
                        codePoint = null
                    } else {
                        val accent = combiner.pendingAccent
                        if (accent != null) {
                            combiner.pendingAccent = null
                            // getDeadChar returns 0 when the accent and character don't combine;
                            // the plain character is then used and the accent is dropped.
                            codePoint = KeyCharacterMap.getDeadChar(accent, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    // The new cursor position of 1 places the cursor just after the inserted
                    // character.
                    commit = codePoint?.let { CommitTextCommand(StringBuilder().appendCodePoint(it).toString(), 1) }
                } else {
                    commit = null
                }
                val selectionState = handler.selectionState
                val editable = handler.editable
                var handled = false
                // In a read-only field, typed text is ignored, handled stays false and the key
                // mapping is not tried.
                if (commit != null) {
                    if (editable) {
                        handler.applyCommands(listOf(commit))
                        selectionState.cachedX = null
                        handled = true
                    }
                } else if (eventType(nativeEvent) == 2) {
                    // 2 为按键按下
                    val command = handler.keyMapping.map(nativeEvent)
                    // Zero means the key maps to no command.
                    if (command != 0) {
                        // 18–25 与 44–48 号命令会修改文本
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands that don't change text, such as cursor moves, still run on
                        // read-only fields.
                        if (!editsText || editable) {
                            val consumed = Ref.BooleanRef()
                            // Starts as consumed; the action can clear it to report the key as
                            // unhandled.
                            consumed.element = true
                            val action = KeyCommandAction(command, handler, consumed)
                            val layoutResult = handler.fieldState.layoutResult()
                            val value = handler.value
                            val selection = TextFieldPreparedSelection(value, handler.offsetMapping, layoutResult, selectionState)
                            action.invoke(selection)
                            // onValueChange fires only when the text or the range actually
                            // changed.
                            if (selection.range != value.range || selection.text != value.text) {
                                handler.onValueChange(value.copy(text = selection.text, range = selection.range))
                            }
                            handler.undoManager?.forceNextSnapshot = true
                            handled = consumed.element
                        }
                    }
                }
                return handled
            }
        }
        return Unit
    }
}
