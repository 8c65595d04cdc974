/*
 * Sets window insets fitting and the initial surrounding text through static methods. The text is
 * passed with subtext start 0.
 */
package compat

import android.view.Window
import android.view.inputmethod.EditorInfo

object ApiCompat {
    @JvmStatic fun setFitsV35(window: Window, fits: Boolean) = window.setDecorFitsSystemWindows(fits)
    @JvmStatic fun setFitsV30(window: Window, fits: Boolean) = window.setDecorFitsSystemWindows(fits)
    @JvmStatic fun setSurroundingTextV30(info: EditorInfo, text: CharSequence) = info.setInitialSurroundingSubText(text, 0)
}
