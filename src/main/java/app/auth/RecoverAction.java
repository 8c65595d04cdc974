package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 sends "recover", and any other value sends "register". Callers branch on these exact
 * strings.
 */
public final class RecoverAction implements Function0 {
    public final int kind;
    public final Function1 $onAction;

    public RecoverAction(int kind, Function1 onAction) {
        this.kind = kind;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$onAction.invoke("recover");
                return Unit.INSTANCE;
            default:
                this.$onAction.invoke("register");
                return Unit.INSTANCE;
        }
    }
}
