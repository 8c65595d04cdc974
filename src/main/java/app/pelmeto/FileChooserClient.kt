/*
 * A WebChromeClient whose only override passes file-chooser requests to the given
 * FileChooserCallback and returns its answer, ignoring the WebView.
 */
package app.pelmeto

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView

class FileChooserClient(val chooser: FileChooserCallback) : WebChromeClient() {
    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean =
        chooser(callback, params)
}
