/*
 * Static entry points that let Java composable code set node properties, adjust restart flags and
 * start LaunchedEffects with an explicit Composer.
 */
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Static holder of the runtime calls the decompiled composables make with an explicit composer. */
public final class d_2 {
    private d_2() {
    }

    /** Updater.set on the node being emitted. */
    public static <V> void P(Composer composer, Function2<ComposeUiNode, V, Unit> block, V value) {
        JoinsKt.updaterSet(composer, block, value);
    }

    /** updateChangedFlags of a restart block. */
    public static int S(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** LaunchedEffect(key) { effect }. */
    public static void e(Composer composer, Function2 effect, Object key) {
        // Passes 0 as the change flags, so the runtime compares the key itself on each
        // recomposition and restarts the effect when the key differs.
        EffectsKt.LaunchedEffect(key, effect, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { effect }; the effect is a suspend block, compiled as a Function2. */
    public static void f(Object key1, Object key2, Object effect, Composer composer) {
        // effect is cast without a check; anything other than a Function2 throws
        // ClassCastException here.
        EffectsKt.LaunchedEffect(key1, key2, (Function2) effect, composer, 0);
    }
}
