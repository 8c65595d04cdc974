/*
 * Lets Java emit a BoxWithConstraints or a Spacer into the caller's composition.
 */
package r;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** BoxWithConstraints and Spacer with an explicit composer. */
public final class c_2 {
    private c_2() {
    }

    public static void a(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints, Function3 content,
            Composer composer, int changed) {
        // The last argument is the defaults bitmask. A null alignment gives 2, where bit 1 marks
        // the second parameter, so the library uses its own alignment. A non-null alignment gives
        // 0, which keeps every passed value.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer, changed,
                contentAlignment == null ? 2 : 0);
    }

    public static void b(Composer composer, Modifier modifier) {
        // The Spacer's size comes only from modifier; the 0 is an empty changed bitmask.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
