package G0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

typealias B = TextFieldValue
typealias K_2 = VisualTransformation
typealias v_2 = androidx.compose.ui.text.input.PasswordVisualTransformation

val TextFieldValue.a: AnnotatedString get() = annotatedString
val AnnotatedString.a: String get() = text

object J_2 {
    @JvmField val e: VisualTransformation = VisualTransformation.None
}
