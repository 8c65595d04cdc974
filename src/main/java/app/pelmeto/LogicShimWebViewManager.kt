package app.pelmeto

// TEMPORARY (track Logic): stands in for WebViewManager.kt while that file is on build.excluded, so
// that WebViewFactory (kind 2) compiles. Delete this file when WebViewManager.kt compiles.
class WebViewManager {
    fun destroyAll() {}
}
