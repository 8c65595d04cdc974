/*
 * One WebViewClient per tab turns page events into view-state updates and navigation actions.
 * Errors go to onError as Failed. Page starts, history updates and finishes all call
 * onPageChanged. Link loads are checked in order: byerisk links, then login pages, then another
 * tab or site, then external schemes.
 */
package app.pelmeto

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.navigation.NavigationListener

internal class WebNavigationClient(
    private val tab: WebTab,
    private val site: Site,
    private val script: String?,
    private val onError: ViewStateSetter,
    private val onNavigate: NavigationListener,
    private val onPageChanged: PageChangeListener,
) : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Only main-frame failures count, so a failed image or script does not replace the page; a
        // missing description gives an empty message.
        if (request?.isForMainFrame == true) {
            onError(Failed(error?.description?.toString().orEmpty()))
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // The load is cancelled rather than continued, and the failing URL appears in the message.
        handler?.cancel()
        onError(Failed("安全连接失败：证书不可信（${error?.url.orEmpty()}）"))
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        // Runs the script at the start of every page of the app's own origin, before page-change listeners fire.
        if (script != null && view != null && url?.startsWith("https://www.webshell.example/") == true) view.evaluateJavascript(script, null)
        onPageChanged()
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean,
    ) {
        onPageChanged()
    }

    @Suppress("ReturnCount")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "byerisk") {
            val action =
                when (uri.host) {
                    "logout" -> LogoutAction
                    "choose-site" -> ChooseSiteAction
                    "check-update" -> CheckUpdateAction
                    else -> null
                }
            action?.let { onNavigate(it) }
            // Every byerisk URL is consumed even when its host is unknown, so the WebView never
            // loads the custom scheme.
            return true
        }

        if (request.isForMainFrame && uri.path.isLoginPage()) {
            onNavigate(LoginAction)
            return true
        }
        if (request.isForMainFrame) {
            // An unmatched path falls back to Site.CHINA with a null tab, which produces no action
            // below.
            val (target, tab) = SiteHelper.matchPath(uri.path) ?: Site.CHINA to null
            val action =
                when {
                    // A link to this tab loads normally; a tab on the same site gives SwitchTab,
                    // and a tab on another site gives SwitchSite.
                    tab == null -> null
                    tab == this.tab -> null
                    target == site -> SwitchTab(tab)
                    else -> SwitchSite(target, tab)
                }
            if (action != null) {
                onNavigate(action)
                return true
            }
        }
        // FLAG_ACTIVITY_NEW_TASK lets the view's context start the activity; a launch failure is
        // swallowed and the URL is still consumed.
        if (uri.scheme in ExternalSchemes.SCHEMES) {
            view?.context?.runCatching {
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            return true
        }
        return false
    }

    /**
     * Matches by prefix, so /loginfoo also counts; a null path does not.
     */
    private fun String?.isLoginPage() = this?.let { it.startsWith("/login") || it.startsWith("/mobile/login") } == true

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        // A finished load sets PageLoaded unless the page failed; a failure stays until a reload sets the page loading again.
        if (onError.owner.viewState.value !is Failed) onError(PageLoaded)
        onPageChanged()
    }
}
