/*
 * Holds the current site as Compose state and the tab WebViews keyed by string in insertion order,
 * plus replaceable handlers for navigation and file choosing.
 */
package app.pelmeto

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class WebViewManager(val context: Context) {
    var site by mutableStateOf(SiteHelper.loadSite(context))
    val webViews = LinkedHashMap<String, SiteWebView>()
    /**
     * Both handlers start as defaults, and the default file chooser cancels each request.
     */
    var onNavAction: (WebTab, NavAction) -> Any? = ChooserFunctions(0)
    var fileChooser: (ValueCallback<Array<Uri>>, FileChooserParams) -> Any? = ChooserFunctions(1)
    fun all() = webViews.values
    /**
     * Destroys every WebView, then empties the map so no destroyed view is reused.
     */
    fun destroyAll() { webViews.values.forEach { it.webView.destroy() }; webViews.clear() }
}
