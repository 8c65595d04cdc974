package app.pelmeto

import android.content.Context
import androidx.compose.runtime.MutableState

internal class SitePickHandler(
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val tabs: WebViewManager,
    private val siteState: MutableState<Site>,
    private val errorState: MutableState<Failed?>,
) : (Site) -> Unit {
    override fun invoke(site: Site) {
        loading.value = false
        // Always switches, even to the site already shown, and always lands on the picked site's
        // first tab.
        SiteSwitcher.switchSite(
            context = context,
            tabs = tabs,
            currentSite = siteState,
            errorState = errorState,
            site = site,
            tab = site.tabs.first(),
        )
    }
}
