package app.auth;

import app.ui.compose.ComposeUtils;

/**
 * Re-invokes BasicInput with every captured argument. Bit 0 is forced onto $$changed,
 * while $$default passes through unchanged.
 */
public final class ActionBarLambda implements kotlin.jvm.functions.Function2 {
    public final String $value;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $label;
    public final androidx.compose.foundation.text.KeyboardOptions $colors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $options;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.foundation.text.KeyboardActions $visualTransformation;
    public final androidx.compose.ui.text.input.VisualTransformation $labelTextStyle;
    public final int $$changed;
    public final int $$default;

    public ActionBarLambda(String value, kotlin.jvm.functions.Function1 onValueChange, String label, androidx.compose.foundation.text.KeyboardOptions colors, androidx.compose.foundation.interaction.MutableInteractionSource options, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.text.KeyboardActions visualTransformation, androidx.compose.ui.text.input.VisualTransformation labelTextStyle, int changed, int $$default) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) q;
        ((Integer) p1).intValue();
        // Only $$changed gets the OR with 1; e.g. 8 becomes 9 while defaults stay as captured.
        int changed = G.d_2.S(this.$$changed | 1);
        String str = this.$label;
        androidx.compose.foundation.text.KeyboardOptions colors = this.$colors;
        androidx.compose.ui.text.input.VisualTransformation labelTextStyle = this.$labelTextStyle;
        int defaults = this.$$default;
        ComposeUtils.BasicInput(this.$value, this.$onValueChange, str, colors, this.$options, this.$modifier, this.$visualTransformation, labelTextStyle, composer, changed, defaults);
        return v2.x_2.a;
    }
}
