package app.pelmeto

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import y0.a

class TabSemantics(val tab: WebTab, val visible: Boolean) : (Any?) -> Any? {
    /**
     * The cast throws unless arg is a SemanticsPropertyReceiver; the result is always Unit.
     */
    override fun invoke(arg: Any?): Any? {
        val receiver = arg as SemanticsPropertyReceiver
        y0.q_2.d(receiver, tab.title)
        y0.o_2.A.a(receiver, visible)
        return Unit
    }
}
