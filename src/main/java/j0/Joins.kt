package j0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.compose.ComposeUtils

object c_2 {
    /** Cache of the inline Visibility icon. */
    @JvmField var b: ImageVector? = null

    /** ComposeUtils.BasicInput, the login fields' single-line input. */
    @JvmStatic
    fun o(
        value: String, onValueChange: (Any?) -> Any?, placeholder: String?, options: KeyboardOptions?, source: MutableInteractionSource?,
        modifier: Modifier?, actions: KeyboardActions?, transform: VisualTransformation?, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeUtils.BasicInput(value, { onValueChange(it) }, placeholder, options, source, modifier, actions, transform, composer, changed, defaults)
}
