package app.auth;

/**
 * A two-argument suspend block. Each d call yields a fresh copy sharing the same action and state
 * holder.
 */
public final class EnabledEffect extends B2.j_2 implements H2.e {
    public final H2.a_2 $action;
    public final G.e0_2 $uiState;

    public EnabledEffect(H2.a_2 action, G.e0_2 uiState, z2.c_2 completion) {
        super(2, completion);
        this.$action = action;
        this.$uiState = uiState;
    }

    @Override
    public final z2.c_2 d(Object value, z2.c_2 completion) {
        G.e0_2 uiState = this.$uiState;
        return new EnabledEffect(this.$action, uiState, completion);
    }

    @Override
    public final Object f(Object result) {
        v2.a_2.e(result);
        // State is read when the block runs, not when it is created; the action fires only if
        // loggedIn is true then.
        if (((LoginUiState) this.$uiState.getValue()).loggedIn) {
            this.$action.invoke();
        }
        return v2.x_2.a;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value must be an S2.w_2 or the cast throws, yet d ignores it.
        return ((EnabledEffect) d((S2.w_2) value, (z2.c_2) completion)).f(v2.x_2.a);
    }
}
