/*
 * Holds the shell's small shared types. These are the NavAction objects a page sends, the
 * ViewState of a tab page, the schemes handed to the system, the site switch and a flow collector
 * that fills a Compose state. switchSite keeps a fixed order. It saves first, then clears the
 * manager's WebViews before the new site is set, and only then updates the caller's states. A tab
 * rebuilt afterwards is therefore built for the new site.
 */
package app.pelmeto

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** What a page asks the shell for (WebNavigationClient); AppActionHandler carries it out. */
sealed interface NavAction

object LogoutAction : NavAction

object LoginAction : NavAction

object ChooseSiteAction : NavAction

object CheckUpdateAction : NavAction

/** A tab's page: loading, loaded, or [Failed]. */
sealed interface ViewState

object LoadingState : ViewState

object PageLoaded : ViewState

/** Link schemes a page cannot open itself; they go to the system as ACTION_VIEW. */
object ExternalSchemes {
    val SCHEMES = setOf("tel", "mailto", "sms", "geo", "market")
}

object SiteSwitcher {
    /**
     * Saves [site], destroys the old site's WebViews and shows [tab]; the states the caller holds follow,
     * and any error is cleared.
     */
    fun switchSite(
        context: Context, manager: WebViewManager, errorState: MutableState<Failed?>, currentTab: MutableState<WebTab>? = null,
        site: Site, tab: WebTab, currentSite: MutableState<Site>? = null,
    ) {
        SiteHelper.saveSite(context, site)
        // Destroying before the assignment means no WebView of the old site is left for
        // ShellScreen's getOrPut to reuse under the same tab key.
        manager.destroyAll()
        manager.site = site
        currentSite?.value = site
        currentTab?.value = tab
        // Setting null drops any earlier error, so the first tab of the new site starts without
        // it.
        errorState.value = null
    }
}

/** Hands each value of the collected flow to [resultState]. */
internal class ApiCallLambda(private val resultState: MutableState<Any?>) : FlowCollector<Any?> {
    /**
     * Each emission overwrites the last, so the state holds only the most recent value.
     */
    override suspend fun emit(value: Any?) { resultState.value = value }
}
