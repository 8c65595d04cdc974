/*
 * Opens the system picker for a WebView file request and keeps the callback in Compose state until
 * a result arrives.
 */
package app.pelmeto

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

class FileChooserLauncher(
    val pendingCallback: MutableState<ValueCallback<Array<Uri>>?>,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (ValueCallback<Array<Uri>>, FileChooserParams) -> Boolean {
    override fun invoke(callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
        // An earlier callback that is still pending gets null, so it is not left unanswered when
        // it is replaced.
        pendingCallback.value?.onReceiveValue(null)
        pendingCallback.value = callback
        // If the intent cannot be created or launched, the state is cleared and the page gets null
        // at once.
        runCatching { launcher.launch(params.createIntent()) }.onFailure { pendingCallback.value = null; callback.onReceiveValue(null) }
        return true
    }
}
