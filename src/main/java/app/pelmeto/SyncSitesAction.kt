/*
 * Hides the login screen and brings the web views in line with the site held in the AuthViewModel
 * state. If that site differs from the displayed one, SiteSwitcher handles the switch. Otherwise
 * every managed tab is refreshed in place with the stored token.
 */
package app.pelmeto

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.util.addDocumentStartScript
import com.byerisk.app.ByeRiskApplication

internal class SyncSitesAction(
    private val store: AuthViewModel,
    private val manager: WebViewManager,
    private val app: ByeRiskApplication,
    private val showLogin: MutableState<Boolean>,
    private val retryCount: MutableState<Int>,
    private val currentSite: MutableState<Site>,
    private val context: Context,
    private val errorState: MutableState<Failed?>,
) : () -> Unit {
    override fun invoke() {
        showLogin.value = false
        // Incremented on every run, including same-site runs, so anything reading retryCount sees
        // each sync.
        retryCount.value++
        val currentSite = store.uiState.value.site
        // The site from the view model is compared with the displayed one; a different site is
        // switched to and opens on its first tab.
        if (currentSite != this.currentSite.value) {
            SiteSwitcher.switchSite(
                context = context,
                manager = manager,
                currentSite = this.currentSite,
                errorState = errorState,
                site = currentSite,
                tab = currentSite.tabs.first(),
            )
        } else {
            // Same site: inject the current token into every tab, reset each tab to LoadingState, then
            // reload tabs already loaded and load the rest.
            val token = app.tokenStore.getToken()
            manager.all().forEach { tab ->
                tab.webView.addDocumentStartScript(token)
                tab.viewState.value = LoadingState
                if (tab.loaded) tab.webView.reload() else tab.load()
            }
        }
    }
}
