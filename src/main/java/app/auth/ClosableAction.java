package app.auth;

import app.ui.compose.ComposeUtils;

/**
 * Re-invokes drawTextInput with every captured argument, ime included. Bit 0 is forced onto the
 * flags.
 */
public final class ClosableAction implements H2.e {
    public final String $value;
    public final H2.c_2 $onValueChange;
    public final String $label;
    public final H2.a_2 $onDone;
    public final S.o_2 $modifier;
    public final X.o_2 $ime;
    public final int $$changed;

    public ClosableAction(String value, H2.c_2 onValueChange, String label, H2.a_2 onDone, S.o_2 modifier, X.o_2 ime, int changed) {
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
        G.q_2 composer = (G.q_2) q;
        ((Integer) p1).intValue();
        // A captured 0 is passed as 1 after the OR, then through G.d_2.S.
        int changed = G.d_2.S(this.$$changed | 1);
        String str = this.$label;
        S.o_2 modifier = this.$modifier;
        X.o_2 ime = this.$ime;
        ComposeUtils.drawTextInput(this.$value, this.$onValueChange, str, this.$onDone, modifier, ime, composer, changed);
        return v2.x_2.a;
    }
}
