/*
 * Captures the arguments of one SubmitTextField call and replays them when invoked with a Composer
 * and an Integer.
 */
package app.auth;

import kotlin.Unit;
import app.ui.compose.ComposeUtils;

/**
 * Re-invokes SubmitTextField with every captured argument, the focus requester included. Bit 0 is
 * forced onto the flags.
 */
public final class ClosableAction implements kotlin.jvm.functions.Function2 {
    public final String $value;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $placeholder;
    public final kotlin.jvm.functions.Function0 $onSubmit;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.focus.FocusRequester $focus;
    public final int $$changed;

    /**
     * The parameters come in SubmitTextField's own order, so each field is passed back in the
     * position it came from.
     */
    public ClosableAction(String value, kotlin.jvm.functions.Function1 onValueChange, String placeholder, kotlin.jvm.functions.Function0 onSubmit, androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus, int changed) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$placeholder = placeholder;
        this.$onSubmit = onSubmit;
        this.$modifier = modifier;
        this.$focus = focus;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object q, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) q;
        ((Integer) p1).intValue();
        // Example: a $$changed of 0 becomes 1 before G.d_2.S. p1 must be an Integer, but the flags
        // come only from the captured value.
        int changed = G.d_2.S(this.$$changed | 1);
        ComposeUtils.SubmitTextField(this.$value, this.$onValueChange, this.$placeholder, this.$onSubmit, this.$modifier, this.$focus, composer, changed);
        return Unit.INSTANCE;
    }
}
