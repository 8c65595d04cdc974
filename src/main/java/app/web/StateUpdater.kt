/*
 * Turns a received value into a write on a shared Compose state. One branch also finishes a
 * pending WebView file-chooser request from an activity result.
 */
package app.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

/** Writes the received value into [state]; [kind] selects how. */
class StateUpdater(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> state.value = true
            1 -> state.value = p1
            2 -> {
                val result = p1 as ActivityResult
                @Suppress("UNCHECKED_CAST")
                val callback = state.value as ValueCallback<Array<Uri>>?
                callback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                )
                // Clearing state afterward means a later result finds no callback to deliver to.
                state.value = null
            }
            else -> state.value = p1
        }
        return Unit
    }
}
