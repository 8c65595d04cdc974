// Stand-in for the host's WebView provider in one call: under Robolectric no provider answers
// WebChromeClient.FileChooserParams.parseResult, so this shadow reads the picked Uri from the picker's result.
// The tests and the start launcher install it through @Config(shadows = ...).
package webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WebChromeClient.FileChooserParams.class)
public class ShadowFileChooserParams {
    @Implementation
    protected static Uri[] parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[] {data.getData()} : null;
    }
}
