/*
 * Gives Java callers a check for whether a packed TextUnit is unspecified, and a rememberSaveable
 * that spreads its inputs array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Rebuilds the TextUnit from its packed Long before the library check.
 */
@JvmName("isUnspecified")
fun isUnspecified(textUnit: Long): Boolean = TextUnit(textUnit).isUnspecified

/** rememberSaveable(inputs, saver, init), with the key taking its default. */
@Composable
@JvmName("rememberSaveable")
fun rememberSaveable(inputs: Array<Any?>, saver: Saver<Any, Any>, init: () -> Any): Any =
    androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, init = init)
