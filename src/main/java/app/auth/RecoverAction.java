package app.auth;

/**
 * $$default 0 sends "recover", and any other value sends "register". Callers branch on these exact
 * strings.
 */
public final class RecoverAction implements H2.a_2 {
    public final int $$default;
    public final H2.c_2 $onAction;

    public RecoverAction(int $$default, H2.c_2 onAction) {
        this.$$default = $$default;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.$$default) {
            case 0:
                this.$onAction.invoke("recover");
                return v2.x_2.a;
            default:
                this.$onAction.invoke("register");
                return v2.x_2.a;
        }
    }
}
