/*
 * Rounds a Rect to whole pixels, adds vertical scrolling to a modifier, and remembers a
 * ScrollState that starts at offset 0.
 */
package scrollkit

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect

object ScrollHelpers {
    /**
     * Each edge rounds to the nearest integer; for example Rect(0.4f, 1.5f, 10.6f, 20.5f) becomes
     * IntRect(0, 2, 11, 21).
     */
    @JvmStatic fun roundedRect(rect: Rect): IntRect = rect.roundToIntRect()
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = runtime.ComposableCalls.rememberScrollState(composer)
}
