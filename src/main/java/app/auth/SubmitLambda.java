/*
 * Captures the arguments of one PasswordField call and replays them, given a Composer and an
 * Integer, in the same order.
 */
package app.auth;

import kotlin.Unit;
import app.ui.compose.ComposeUtils;

/**
 * Re-invokes PasswordField with every captured argument. Only the flags change, with bit 0
 * forced on.
 */
public final class SubmitLambda implements kotlin.jvm.functions.Function2 {
    public final String $value;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    /**
     * Fixed at construction. Because the field is final, a different visibility needs a new
     * SubmitLambda.
     */
    public final boolean $visible;
    public final kotlin.jvm.functions.Function0 $onToggleVisible;
    public final kotlin.jvm.functions.Function0 $onSubmit;
    public final String $placeholder;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    /**
     * The parameters follow PasswordField's order, without the composer.
     */
    public SubmitLambda(String value, kotlin.jvm.functions.Function1 onValueChange, boolean visible, kotlin.jvm.functions.Function0 onToggleVisible, kotlin.jvm.functions.Function0 onSubmit, String placeholder, androidx.compose.ui.Modifier modifier, int changed) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$visible = visible;
        this.$onToggleVisible = onToggleVisible;
        this.$onSubmit = onSubmit;
        this.$placeholder = placeholder;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object q, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) q;
        ((Integer) p1).intValue();
        // Example: a $$changed of 2 becomes 3 before G.d_2.S. p1 must be an Integer or the cast
        // throws, and its value is not used for the flags.
        int changed = G.d_2.S(this.$$changed | 1);
        ComposeUtils.PasswordField(this.$value, this.$onValueChange, this.$visible, this.$onToggleVisible, this.$onSubmit, this.$placeholder, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
