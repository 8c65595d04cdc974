/*
 * Holds the arguments of one BasicInput call so the call can be repeated. invoke takes a Composer
 * and an Integer, then passes the stored values back in BasicInput's parameter order along with
 * the given composer.
 */
package app.auth;

import kotlin.Unit;
import app.ui.compose.ComposeUtils;

/**
 * Re-invokes BasicInput with every captured argument. Bit 0 is forced onto $$changed,
 * while $$default passes through unchanged.
 */
public final class ActionBarLambda implements kotlin.jvm.functions.Function2 {
    public final String $value;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $placeholder;
    public final androidx.compose.foundation.text.KeyboardOptions $options;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $source;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.foundation.text.KeyboardActions $actions;
    public final androidx.compose.ui.text.input.VisualTransformation $transform;
    public final int $$changed;
    public final int $$default;

    public ActionBarLambda(String value, kotlin.jvm.functions.Function1 onValueChange, String placeholder, androidx.compose.foundation.text.KeyboardOptions options, androidx.compose.foundation.interaction.MutableInteractionSource source, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.text.KeyboardActions actions, androidx.compose.ui.text.input.VisualTransformation transform, int changed, int $$default) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$placeholder = placeholder;
        this.$options = options;
        this.$source = source;
        this.$modifier = modifier;
        this.$actions = actions;
        this.$transform = transform;
        this.$$changed = changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object q, Object p1) {
        // q must be a Composer and p1 an Integer, or the casts throw ClassCastException. The flags
        // passed on are built from the captured $$changed, not from p1.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) q;
        ((Integer) p1).intValue();
        // Example: a $$changed of 6 becomes 6 | 1 = 7, and 7 is what G.d_2.S receives. A value
        // that already has bit 0 set, such as 5, stays 5.
        int changed = G.d_2.S(this.$$changed | 1);
        ComposeUtils.BasicInput(this.$value, this.$onValueChange, this.$placeholder, this.$options, this.$source, this.$modifier, this.$actions, this.$transform, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
