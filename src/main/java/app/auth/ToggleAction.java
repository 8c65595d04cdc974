/*
 * Sends onToggle the opposite of the captured value, boxed as a Boolean, so a value of true sends
 * false. The captured value itself never changes.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final Function1 $onToggle;
    public final boolean $value;

    public ToggleAction(Function1 onToggle, boolean value) {
        this.$onToggle = onToggle;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        Boolean bool = !this.$value;
        this.$onToggle.invoke(bool);
        return Unit.INSTANCE;
    }
}
