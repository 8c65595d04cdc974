package u

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions(keyboardType, imeAction) by their values; every other option takes its default. */
@Suppress("UNUSED_PARAMETER")
fun Z_2(capitalization: Any?, keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) {
        1 -> KeyboardType.Text; 2 -> KeyboardType.Ascii; 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri; 6 -> KeyboardType.Email; 7 -> KeyboardType.Password; 8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal; else -> KeyboardType.Unspecified
    },
    imeAction = when (imeAction) {
        0 -> ImeAction.None; 1 -> ImeAction.Default; 2 -> ImeAction.Go; 3 -> ImeAction.Search; 4 -> ImeAction.Send
        5 -> ImeAction.Previous; 6 -> ImeAction.Next; 7 -> ImeAction.Done; else -> ImeAction.Unspecified
    },
)

/** KeyboardActions(onGo = [onGo]); every other action takes its default. */
@Suppress("UNUSED_PARAMETER")
fun Y_2(onGo: (Any?) -> Any?, other: Any?, defaults: Int): KeyboardActions = KeyboardActions(onGo = { onGo(this) })
