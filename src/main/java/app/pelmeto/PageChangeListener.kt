package app.pelmeto

import android.net.Uri

class PageChangeListener(val owner: SiteWebView, val kind: Int) : () -> Unit {
    /**
     * Kinds above 1 reset the loading state, then reload, or load first if the page never loaded.
     */
    override fun invoke() { when (kind) {
        0 -> owner.webView.goBack()
        1 -> {
            // Going back is not offered when the page is already the tab's own start page.
            val match = SiteHelper.matchPath(Uri.parse(owner.webView.url ?: "").path)
            owner.canGoBack.value = owner.webView.canGoBack() && match?.second != owner.tab
        }
        else -> { owner.viewState.value = LoadingState; if (owner.loaded) owner.webView.reload() else owner.load() }
    } }
}
