/*
 * Returns the library's Row measure policy for a horizontal arrangement and a vertical alignment.
 * It passes the caller's composer and changed bitmask, so the policy is remembered inside the
 * calling composition.
 */
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The row measure policy, remembered with an explicit composer. */
public final class O_2 {
    private O_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
