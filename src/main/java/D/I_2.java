/*
 * Calls Composables.icon with a zero defaults mask, so the modifier and the packed tint colour are
 * always used as given, never replaced by defaults.
 */
package D;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3 Icon, called with an explicit composer. */
public final class I_2 {
    private I_2() {
    }

    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed) {
        Composables.icon(imageVector, contentDescription, modifier, tint, composer, changed, 0);
    }
}
