package y0

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Joins the semantics names TabSemantics uses to the real Compose UI API.

object q_2 {
    /** `contentDescription = value`. */
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
}

object o_2 {
    @JvmField val A = SemanticsProperties.Selected
}

/** The key's property setter: `receiver[key] = value`. */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)
