/*
 * Aliases VisualTransformation and exposes None, which shows text unchanged.
 */
package input

import androidx.compose.ui.text.input.VisualTransformation

typealias TextTransform = VisualTransformation

object Transforms {
    @JvmField val identity: VisualTransformation = VisualTransformation.None
}
