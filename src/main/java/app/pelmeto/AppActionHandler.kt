/*
 * Turns navigation actions raised by web tabs into app-level effects: sign-out, showing the login
 * or site picker, switching tab or site, and starting an update check. Most effects are writes to
 * the Compose states passed in, so the UI reacts when it next recomposes. Site switches are handed
 * to SiteSwitcher together with the shared WebViewManager and error state.
 */
package app.pelmeto

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.byerisk.app.ByeRiskApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppActionHandler(
    private val app: ByeRiskApplication, private val onSignOut: () -> Unit, private val context: Context,
    private val scope: CoroutineScope, private val currentTab: MutableState<WebTab>, private val showLogin: MutableState<Boolean>,
    private val webViewManager: WebViewManager, private val errorState: MutableState<Failed?>, private val showSitePicker: MutableState<Boolean>,
) : (WebTab, NavAction) -> Unit {
    override fun invoke(from: WebTab, action: NavAction) { when (action) {
        // Sign-out clears authApi.tokenStore, all cookies and all web storage before onSignOut runs.
        LogoutAction -> { app.authApi.tokenStore.clear(); CookieManager.getInstance().removeAllCookies(null); CookieManager.getInstance().flush(); WebStorage.getInstance().deleteAllData(); onSignOut() }
        // Login, site choice and update checks act only for the tab currently shown; requests from
        // other tabs are dropped.
        LoginAction -> { if (from == currentTab.value) showLogin.value = true }
        is SwitchTab -> currentTab.value = action.target
        is SwitchSite -> SiteSwitcher.switchSite(context, webViewManager, errorState, currentTab, action.site, action.target)
        ChooseSiteAction -> { if (from == currentTab.value) showSitePicker.value = true }
        // The toast appears first, then the check runs as a coroutine in the given scope, using an
        // UpdateCheckResultHandler block.
        CheckUpdateAction -> { if (from == currentTab.value) { Toast.makeText(context, "\u6B63\u5728\u68C0\u67E5\u66F4\u65B0\u2026", Toast.LENGTH_SHORT).show(); scope.launch(block = UpdateCheckResultHandler(context, null)) } }
    } }
}
