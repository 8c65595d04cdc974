package app.auth;

/**
 * Passes the negation of the value captured at construction. Repeated invokes send the same result
 * until a new instance is built.
 */
public final class ToggleAction implements H2.a_2 {
    public final H2.c_2 $onToggle;
    public final boolean $value;

    public ToggleAction(H2.c_2 onToggle, boolean value) {
        this.$onToggle = onToggle;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        Boolean bool = !this.$value;
        this.$onToggle.invoke(bool);
        return v2.x_2.a;
    }
}
