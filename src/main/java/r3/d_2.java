/*
 * Java entry to the app's ripple-free clickable modifier, plus an int equality used on packed
 * hyphenation values. f is a static icon slot that stays null until assigned.
 */
package r3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.interaction.NoRippleClickableKt;

import kotlin.jvm.functions.Function0;

/** The app's no-ripple clickable, called with an explicit composer; {@code f} caches an icon. */
public final class d_2 {
    public static ImageVector f;

    private d_2() {
    }

    /** {@code defaults} bit 0 set: enabled takes its default (true). */
    public static Modifier o(int defaults, Composer composer, Function0 onClick, Modifier modifier, boolean enabled) {
        // The arguments are reordered into the callee's order. The changed bitmask is 0, so no
        // argument is marked as known-unchanged.
        return NoRippleClickableKt.noRippleClickable(modifier, enabled, onClick, composer, 0, defaults);
    }

    /** Hyphens.equals on packed values. */
    public static boolean t(int first, int second) {
        return first == second;
    }
}
