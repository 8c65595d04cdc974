@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package spans

import android.graphics.Typeface
import androidx.compose.ui.text.android.style.TypefaceSpan

/** The span that sets [typeface] (kind 1: a typeface span). */
@Suppress("UNUSED_PARAMETER")
fun TypefaceSpanCompat(kind: Int, typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
