/*
 * Lets Java call the dialog, divider and text-button composables. Each method forwards its
 * arguments along with the caller's Composer and change flags, and the methods differ only in how
 * they form the defaults mask.
 */
package D;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** material3 dialog and button composables, called with an explicit composer. */
public final class W_2 {
    private W_2() {
    }

    /**
     * AlertDialog. R8 dropped its defaults mask: a null or zero argument takes its default (the modifier, icon, shape,
     * the three content colours, the tonal elevation and the properties).
     */
    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1) {
        // Each null or zero argument sets its own bit; a null modifier and a 0f elevation, for
        // example, give 4 | 4096 = 4100. Because zero means default, an explicit 0f elevation or a
        // zero packed value for any of the three content colours is never passed on. The dismiss
        // button, title, text and container colour have no bit, so they are always used as given.
        int defaults = (modifier == null ? 4 : 0) | (icon == null ? 16 : 0) | (shape == null ? 128 : 0)
                | (iconContentColor == 0L ? 512 : 0) | (titleContentColor == 0L ? 1024 : 0)
                | (textContentColor == 0L ? 2048 : 0) | (tonalElevation == 0f ? 4096 : 0) | (properties == null ? 8192 : 0);
        // Both change-flag words pass through unchanged; only the mask is computed here.
        Composables.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer,
                changed, changed1, defaults);
    }

    /** HorizontalDivider(modifier, thickness, color). */
    public static void c(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Composables.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }

    /** TextButton; the interaction source is always the default one. */
    public static void d(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer,
            int changed, int defaults) {
        // The bit is added to whatever mask the caller sends, so a mask of 3 becomes 259; it is
        // set together with the null interaction source.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults | 256);
    }
}
