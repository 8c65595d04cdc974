package app.auth;

import app.ui.compose.ComposeUtils;

/**
 * Re-invokes drawPasswordField with every captured argument. Only the flags change, with bit 0
 * forced on.
 */
public final class SubmitLambda implements H2.e {
    public final String $value;
    public final H2.c_2 $onValueChange;
    public final boolean $enabled;
    public final H2.a_2 $onDone;
    public final H2.a_2 $onTrailingClick;
    public final String placeholder;
    public final S.o_2 $modifier;
    public final int $$changed;

    public SubmitLambda(String value, H2.c_2 onValueChange, boolean enabled, H2.a_2 onDone, H2.a_2 onTrailingClick, String placeholder, S.o_2 modifier, int changed) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$enabled = enabled;
        this.$onDone = onDone;
        this.$onTrailingClick = onTrailingClick;
        this.placeholder = placeholder;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * p1 must be an Integer; its value is discarded.
     */
    @Override
    public final Object invoke(Object q, Object p1) {
        G.q_2 composer = (G.q_2) q;
        ((Integer) p1).intValue();
        // A captured 2 is passed as 3 after the OR, then through G.d_2.S.
        int changed = G.d_2.S(this.$$changed | 1);
        String str = this.placeholder;
        S.o_2 modifier = this.$modifier;
        ComposeUtils.drawPasswordField(this.$value, this.$onValueChange, this.$enabled, this.$onDone, this.$onTrailingClick, str, modifier, composer, changed);
        return v2.x_2.a;
    }
}
