/*
 * Bound to one SiteWebView, it forwards each NavAction to manager.onNavAction with that view's
 * tab, reading the handler at call time.
 */
package app.navigation

import app.pelmeto.NavAction
import app.pelmeto.SiteWebView
import app.pelmeto.WebViewManager

/** A tab's page asked for [NavAction]: the manager's action handler gets it with the tab it came from. */
class NavigationListener(val manager: WebViewManager, val kind: Int, val owner: SiteWebView) : (NavAction) -> Unit {
    override fun invoke(action: NavAction) { manager.onNavAction(owner.tab, action) }
}
