/*
 * Sets a tab's accessibility semantics: its title becomes the content description, selection comes
 * from visible, and Unit is returned as the lambda result.
 */
package app.pelmeto

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

class TabSemantics(val tab: WebTab, val visible: Boolean) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val receiver = arg as SemanticsPropertyReceiver
        receiver.contentDescription = tab.title
        receiver.selected = visible
        return Unit
    }
}
