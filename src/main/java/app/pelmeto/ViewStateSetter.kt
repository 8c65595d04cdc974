package app.pelmeto

import android.content.Context

// Kind 0 stores a new view state; any other kind hands out the owner's WebView.
class ViewStateSetter(val owner: SiteWebView, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 returns Unit; other kinds throw unless arg is a Context.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> { val state = arg as ViewState; owner.viewState.value = state; Unit }
        else -> { arg as Context; owner.webView }
    }
}
