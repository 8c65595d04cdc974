package app.pelmeto

import android.content.Context

class WebViewManager(val context: Context) {
    var site = SiteHelper.loadSite(context)
    val webViews = LinkedHashMap<String, SiteWebView>()
    var noOpAction: (Any?, Any?) -> Any? = ChooserFunctions(0)
    var fileChooser: (Any?, Any?) -> Any? = ChooserFunctions(1)
    /**
     * Every WebView is destroyed before the map is cleared, so none stays referenced.
     */
    fun destroyAll() { webViews.values.forEach { it.webView.destroy() }; webViews.clear() }
}
