/*
 * Handles a site chosen in the picker: it hides the picker first, then has SiteSwitcher move the
 * web views to that site, reporting failures through errorState.
 */
package app.pelmeto

import android.content.Context
import androidx.compose.runtime.MutableState

internal class SitePickHandler(
    private val showPicker: MutableState<Boolean>,
    private val context: Context,
    private val manager: WebViewManager,
    private val siteState: MutableState<Site>,
    private val errorState: MutableState<Failed?>,
) : (Site) -> Unit {
    override fun invoke(site: Site) {
        showPicker.value = false
        // site.tabs.first() throws if the site has no tabs, so every pickable site needs at least
        // one.
        SiteSwitcher.switchSite(
            context = context,
            manager = manager,
            currentSite = siteState,
            errorState = errorState,
            site = site,
            tab = site.tabs.first(),
        )
    }
}
