/*
 * Calls Modifier.composed without inspector info. The factory runs only when the modifier is
 * materialized with a composer, as S.a_2.d does.
 */
package S;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.functions.Function3;

/** Modifier.composed with a factory compiled as (Modifier, Composer, changed) -> Modifier. */
final class Composed {
    private Composed() {
    }

    static Modifier composed(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
