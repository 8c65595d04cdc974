/*
 * Looks up the window inset holder of the current composition; the 0 is an empty changed bitmask.
 */
package r;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

/** The window's inset holder of the composition. */
public final class b_2 {
    private b_2() {
    }

    public static WindowInsetsHolder e(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
