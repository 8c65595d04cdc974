/*
 * Lets Java code inside library lambdas call two composables with an explicit composer. The first
 * is the older Indication instance API, whose deprecation warning is silenced here. The second is
 * a context-menu scope's internal Content.
 */
package runtime;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationInstance;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;

/** Library composables the merged library lambdas call with an explicit composer. */
public final class FragmentCalls {
    private FragmentCalls() {
    }

    @SuppressWarnings("deprecation")
    public static IndicationInstance rememberUpdatedInstance(Indication indication, InteractionSource source, Composer composer) {
        // The instance draws indication effects for the interactions arriving from source, and it
        // is kept across recompositions.
        return indication.rememberUpdatedInstance(source, composer, 0);
    }

    public static void contextMenuContent(ContextMenuScope scope, ContextMenuColors colors, Composer composer, int changed) {
        // Draws the scope's menu items using colors.
        scope.Content$foundation_release(colors, composer, changed);
    }
}
