/*
 * Turns stylus handwriting on or off for an editor's EditorInfo.
 */
package handwriting

import android.view.inputmethod.EditorInfo

object HandwritingApi {
    @JvmStatic fun setEnabled(info: EditorInfo, enabled: Boolean) = info.setStylusHandwritingEnabled(enabled)
}
