/*
 * Supplies a DisposableEffect result that calls destroyAll on the WebView manager when the effect
 * is disposed.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import app.pelmeto.WebViewManager

/** DisposableEffect's onDispose: kind 2 destroys every WebView of the manager. */
class DisposeAction(private val kind: Int, private val manager: WebViewManager) : DisposableEffectResult {
    override fun dispose() { manager.destroyAll() }
}
