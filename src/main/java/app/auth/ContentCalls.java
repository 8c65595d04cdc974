/*
 * Static bridges for two slot classes. Each casts the erased scope, composer and flag arguments to
 * their real types, runs the slot's content, and returns Kotlin's Unit as the lambda result.
 */
package app.auth;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** Runs the composable content of a slot class when Compose calls the slot as a three-argument lambda. */
final class ContentCalls {
    /**
     * Private, so the class only serves as a holder of static methods.
     */
    private ContentCalls() {
    }

    static Object box(ConstrainedContent content, Object scope, Object composer, Object changed) {
        // A wrong scope or composer type throws ClassCastException, and a null changed throws on
        // unboxing.
        content.invoke((BoxWithConstraintsScope) scope, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    static Object row(TextButtonContent content, Object scope, Object composer, Object changed) {
        content.invoke((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
