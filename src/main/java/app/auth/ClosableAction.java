package app.auth;

import app.ui.compose.ComposeUtils;

/**
 * Re-invokes SubmitTextField with every captured argument, ime included. Bit 0 is forced onto the
 * flags.
 */
public final class ClosableAction implements kotlin.jvm.functions.Function2 {
    public final String $value;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $label;
    public final kotlin.jvm.functions.Function0 $onDone;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.focus.FocusRequester $ime;
    public final int $$changed;

    public ClosableAction(String value, kotlin.jvm.functions.Function1 onValueChange, String label, kotlin.jvm.functions.Function0 onDone, androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester ime, int changed) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$label = label;
        this.$onDone = onDone;
        this.$modifier = modifier;
        this.$ime = ime;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object q, Object p1) {
        // p1 is unboxed only to check its type; its value is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) q;
        ((Integer) p1).intValue();
        // A captured 0 is passed as 1 after the OR, then through G.d_2.S.
        int changed = G.d_2.S(this.$$changed | 1);
        String str = this.$label;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        androidx.compose.ui.focus.FocusRequester ime = this.$ime;
        ComposeUtils.SubmitTextField(this.$value, this.$onValueChange, str, this.$onDone, modifier, ime, composer, changed);
        return v2.x_2.a;
    }
}
