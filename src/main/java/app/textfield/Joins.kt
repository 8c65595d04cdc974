/*
 * Gives both selection kinds one public name, range. It also copies a TextFieldValue with new text
 * and selection, with the suppressions reaching internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.textfield

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue


val TextFieldPreparedSelection.range: TextRange get() = selection
val TextFieldValue.range: TextRange get() = selection

fun TextFieldValue.copy(text: String, range: TextRange): TextFieldValue = copy(text = text, selection = range)
