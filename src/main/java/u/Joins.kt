/*
 * Builds keyboard options and actions from small integer codes and rounds floats up to whole
 * pixels. Z_2 indexes keyboardTypes from 1 and imeActions from 0, so keyboardType 3 and imeAction
 * 7 give Number with Done. Codes outside 1..9 or 0..7 throw IndexOutOfBoundsException. Y_2 sets
 * only the Go action and hands the action scope to onAction. W_2.n forwards to Compose's
 * ceilToIntPx.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u

import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

// KeyboardOptions / KeyboardActions as the R8-reduced constructors of the field contents call them.

/** KeyboardType numbered as Compose numbers it (Text 1 … Decimal 9). */
private val keyboardTypes = listOf(
    KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email,
    KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

/** ImeAction numbered as Compose numbers it (None 0, Default 1, Go 2 … Done 7). */
private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done,
)

/** KeyboardOptions(keyboardType, imeAction); every other option takes its default (the [defaults] bits the callers set). */
fun Z_2(@Suppress("UNUSED_PARAMETER") unused: Any?, keyboardType: Int, imeAction: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
    KeyboardOptions(keyboardType = keyboardTypes[keyboardType - 1], imeAction = imeActions[imeAction])

/** KeyboardActions whose Go action calls [onAction] with the action scope. */
fun Y_2(onAction: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int) =
    KeyboardActions(onGo = { onAction(this) })

object W_2 {
    // Rounds up to the next integer, so 2.1 gives 3 and 2.0 stays 2.
    @JvmStatic
    fun n(value: Float): Int = value.ceilToIntPx()
}
