/*
 * Builds instances of TextFieldKeyInput's internal process block by reflection. This lets a key
 * command run outside that class. KeyCommandAction turns the 1-based number back into an entry: 1
 * picks KeyCommand.entries[0].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.runtime

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import kotlin.jvm.internal.Ref

/**
 * Loaded once, when this file is first used. single() throws unless the class has exactly one
 * constructor.
 */
private val commandBlock = Class.forName("androidx.compose.foundation.text.TextFieldKeyInput\$process\$2")
    .declaredConstructors.single().apply { isAccessible = true }

/** TextFieldKeyInput's own block that runs [command] (KeyCommand ordinal + 1) on a prepared selection. */
fun KeyCommandAction(command: Int, handler: TextFieldKeyInput, consumed: Ref.BooleanRef): (TextFieldPreparedSelection) -> Unit =
    commandBlock.newInstance(KeyCommand.entries[command - 1], handler, consumed) as (TextFieldPreparedSelection) -> Unit
