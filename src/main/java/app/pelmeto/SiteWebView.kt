/*
 * Wraps one WebView for a single tab, set up for its site with a token script, and exposes load
 * state and back-navigation as Compose state. Nothing loads until load is called, and the loaded
 * flag makes that happen only once.
 */
package app.pelmeto

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import app.navigation.NavigationListener
import app.util.addDocumentStartScript
import app.util.buildTokenScript

@SuppressLint("SetJavaScriptEnabled")
class SiteWebView(context: Context, val tab: WebTab, site: Site, token: String, manager: WebViewManager) {
    val viewState = mutableStateOf<ViewState>(LoadingState)
    val canGoBack = mutableStateOf(false)
    /**
     * Set by load. PageChangeListener reads it to choose between a reload and a first load.
     */
    var loaded = false
    val webView = WebView(context).apply {
        settings.apply {
            javaScriptEnabled = true; domStorageEnabled = true
            useWideViewPort = true; loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            userAgentString += " WebShell/1.0.1"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        setBackgroundColor(0xFFF8FAFC.toInt())
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // When the script can be registered at document start, the client does not need to inject it itself.
        val injected = addDocumentStartScript(token) != null
        // Errors go to viewState, and page changes recompute canGoBack. The client gets the token
        // script only when document-start registration failed.
        webViewClient = WebNavigationClient(
            tab, site, script = if (injected) null else buildTokenScript(token),
            onError = ViewStateSetter(this@SiteWebView, 0),
            onNavigate = NavigationListener(manager, 2, this@SiteWebView),
            onPageChanged = PageChangeListener(this@SiteWebView, 1),
        )
        webChromeClient = FileChooserClient(FileChooserCallback(manager))
    }
    /**
     * The URL is a fixed host followed by the tab path, which the sites build without a leading
     * slash.
     */
    fun load() { if (!loaded) { loaded = true; webView.loadUrl("https://www.webshell.example/${tab.path}") } }
}
