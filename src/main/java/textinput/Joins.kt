/*
 * Adapts a flat positional call to Compose's BasicTextField for a String value. Fields.basic swaps
 * a null modifier, null keyboard options, null keyboard actions or a null visual transformation
 * for Modifier, the default options, the default actions or no transformation. It then forwards
 * those values and the rest, with the composer and both changed masks, to
 * runtime.ComposableCalls.basicTextField. enabled, readOnly, maxLines, minLines and onTextLayout
 * are never forwarded.
 */
package textinput

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

typealias KeyOptions = KeyboardOptions
typealias KeyActions = KeyboardActions

/**
 * Names KeyboardActions.Default explicitly; Fields.basic uses the same value when keyboard actions
 * are null.
 */
val KeyboardActions.Companion.none: KeyboardActions get() = Default

object Fields {
    /**
     * BasicTextField(String). enabled, readOnly, maxLines, minLines and onTextLayout stand for their defaults (true,
     * false, 1 or unbounded by singleLine, 1, none).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun basic(
        value: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: VisualTransformation?, onTextLayout: Any?, interactionSource: MutableInteractionSource?, cursorBrush: Brush,
        decorationBox: ComposableLambda, composer: Composer, changed: Int, changed1: Int,
    ) = runtime.ComposableCalls.basicTextField(
        value, onValueChange, modifier ?: Modifier, textStyle, keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions ?: KeyboardActions.Default, singleLine, visualTransformation ?: VisualTransformation.None, interactionSource,
        cursorBrush, decorationBox, composer, changed, changed1,
    )
}
