package app.auth;

import app.ui.compose.ComposeUtils;

/**
 * Re-invokes drawOutlinedTextField with every captured argument. Bit 0 is forced onto $$changed,
 * while $$default passes through unchanged.
 */
public final class ActionBarLambda implements H2.e {
    public final String $value;
    public final H2.c_2 $onValueChange;
    public final String $label;
    public final u.Z_2 $colors;
    public final q.j_2 $options;
    public final S.o_2 $modifier;
    public final u.Y_2 $visualTransformation;
    public final G0.K_2 $labelTextStyle;
    public final int $$changed;
    public final int $$default;

    public ActionBarLambda(String value, H2.c_2 onValueChange, String label, u.Z_2 colors, q.j_2 options, S.o_2 modifier, u.Y_2 visualTransformation, G0.K_2 labelTextStyle, int changed, int $$default) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$label = label;
        this.$colors = colors;
        this.$options = options;
        this.$modifier = modifier;
        this.$visualTransformation = visualTransformation;
        this.$labelTextStyle = labelTextStyle;
        this.$$changed = changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object q, Object p1) {
        G.q_2 composer = (G.q_2) q;
        ((Integer) p1).intValue();
        // Only $$changed gets the OR with 1; e.g. 8 becomes 9 while defaults stay as captured.
        int changed = G.d_2.S(this.$$changed | 1);
        String str = this.$label;
        u.Z_2 colors = this.$colors;
        G0.K_2 labelTextStyle = this.$labelTextStyle;
        int defaults = this.$$default;
        ComposeUtils.drawOutlinedTextField(this.$value, this.$onValueChange, str, colors, this.$options, this.$modifier, this.$visualTransformation, labelTextStyle, composer, changed, defaults);
        return v2.x_2.a;
    }
}
