/*
 * Forwards back handling, rememberSaveable and the packed text-unit check to the Compose library
 * and the Kotlin helpers beside this class, for Java callers that hold an explicit composer.
 */
package f2;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

/** activity-compose and runtime-saveable calls made with an explicit composer. */
public final class a_2 {
    /**
     * Private, so the class is never instantiated; every member is static.
     */
    private a_2() {
    }

    /** BackHandler(enabled, onBack). */
    public static void B(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        // changed and defaults pass through untouched, so the caller's bits decide how enabled and
        // onBack are treated.
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /** rememberSaveable(inputs, saver, init); R8 dropped the key argument, whose defaults bit (4) is always set. */
    public static Object g0(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        return JoinsKt.rememberSaveable(inputs, saver, init, composer, 0);
    }

    /** TextUnit.isUnspecified of a packed text unit. */
    public static boolean b0(long textUnit) {
        return JoinsKt.isUnspecified(textUnit);
    }
}
