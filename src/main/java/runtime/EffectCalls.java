/*
 * Calls rememberUpdatedState and DisposableEffect from Java, with the caller's composer and a zero
 * changed bitmask.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/** Runtime effects called with an explicit composer. */
public final class EffectCalls {
    private EffectCalls() {
    }

    public static State rememberUpdatedState(Object value, Composer composer) {
        // Returns the same State object on every recomposition, with its value replaced by the
        // latest value.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        // effect runs on entering the composition and again whenever key changes. The dispose step
        // of the previous run happens first.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
