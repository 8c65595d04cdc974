package app.auth;

/**
 * Every $$default value calls $focus.requestFocus(). Any Throwable it throws is caught and handed to createFailure,
 * and Unit is returned either way.
 */
public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final int $$default;
    public final androidx.compose.ui.focus.FocusRequester $focus;

    public DismissAction(androidx.compose.ui.focus.FocusRequester focus, int $$default) {
        this.$$default = $$default;
        this.$focus = focus;
    }

    @Override
    public final Object invoke() {
        switch (this.$$default) {
            case 0:
                // The exception never propagates to the caller, so the click handler always
                // completes.
                try {
                    this.$focus.requestFocus();
                    return v2.x_2.a;
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                    return v2.x_2.a;
                }
            default:
                try {
                    this.$focus.requestFocus();
                    return v2.x_2.a;
                } catch (Throwable th2) {
                    kotlin.ResultKt.createFailure(th2);
                    return v2.x_2.a;
                }
        }
    }
}
