/*
 * Forwards a WebView file-chooser request to the manager's current fileChooser and casts the
 * answer to Boolean, failing if it is anything else.
 */
package app.pelmeto

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams

class FileChooserCallback(val manager: WebViewManager) : (ValueCallback<Array<Uri>>, FileChooserParams) -> Boolean {
    override fun invoke(callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean =
        manager.fileChooser(callback, params) as Boolean
}
