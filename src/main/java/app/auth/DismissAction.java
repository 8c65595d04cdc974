/*
 * Wraps a focus request as a Function0, so it can be passed as a callback without its failure
 * escaping to the caller.
 */
package app.auth;

import kotlin.Unit;

/**
 * Every kind value calls $focus.requestFocus(). Any Throwable it throws is caught and handed to createFailure,
 * and Unit is returned either way.
 */
public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.ui.focus.FocusRequester $focus;

    /**
     * kind only picks a switch branch. Both branches do the same thing, so every int value gives
     * the same behaviour.
     */
    public DismissAction(androidx.compose.ui.focus.FocusRequester focus, int kind) {
        this.kind = kind;
        this.$focus = focus;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                try {
                    this.$focus.requestFocus();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // The Result built from th is neither returned nor rethrown, so the caller
                    // cannot tell the request failed.
                    kotlin.ResultKt.createFailure(th);
                    return Unit.INSTANCE;
                }
            default:
                try {
                    this.$focus.requestFocus();
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    kotlin.ResultKt.createFailure(th2);
                    return Unit.INSTANCE;
                }
        }
    }
}
