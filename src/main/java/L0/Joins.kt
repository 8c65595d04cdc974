/*
 * Names ui-text style types and builds TextAlign from its packed Int. It compares packed TextAlign
 * and TextDirection values as Ints, reads a baseline shift's multiplier, and exposes the none,
 * unspecified and static style singletons as Java fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_TYPE_ARGUMENT")

package L0

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

// ui-text style names as the first commit spells them.

typealias l_2 = TextForegroundStyle
typealias a_2 = BaselineShift
/**
 * The invoke operator lets Kotlin write g_2(value) like a constructor. a compares packed values,
 * so a(3, 3) is true.
 */
object g_2 {
    /** TextAlign from its packed value. */
    operator fun invoke(value: Int): TextAlign = TextAlign(value)

    /** TextAlign.equals on packed values. */
    @JvmStatic fun a(first: Int, second: Int): Boolean = first == second
}

/**
 * For example 0.5 for Superscript and -0.5 for Subscript.
 */
val BaselineShift.a: Float get() = multiplier

object j_2 {
    @JvmField val a: TextForegroundStyle = TextForegroundStyle.Unspecified
}

object m_2 {
    @JvmField val c: TextGeometricTransform = TextGeometricTransform.None
}

object h_2 {
    @JvmField val b: TextDecoration = TextDecoration.None
}

object n_2 {
    @JvmField val c: TextIndent = TextIndent.None
}

object o_2 {
    @JvmField val c: TextMotion = TextMotion.Static
}

/** TextDirection.equals on packed values. */
object i_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}
