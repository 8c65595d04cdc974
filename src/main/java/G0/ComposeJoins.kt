package G0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

typealias K_2 = VisualTransformation
typealias v_2 = PasswordVisualTransformation
typealias B = TextFieldValue

object J_2 {
    @JvmField val e: VisualTransformation = VisualTransformation.None
}

/** The field's text. */
val TextFieldValue.a: AnnotatedString get() = annotatedString
val AnnotatedString.a: String get() = text
