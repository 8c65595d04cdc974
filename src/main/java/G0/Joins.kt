package G0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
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

/**
 * foundation's SelectableInfo: raw start, end and previous handle offsets ([b], [c], [d]) in the text laid out
 * as [e].
 */
class l_2(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Any,
    @JvmField val selectableId: Long,
) {
    /** The anchor at [offset], with the text direction there. */
    fun a(offset: Int): y.m_2 = y.m_2((e as TextLayoutResult).getBidiRunDirection(offset), offset, selectableId)
}
