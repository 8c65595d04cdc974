/*
 * Stores the arguments of one of six login composables and replays that call on invoke, with kind
 * choosing the target. The two constructors fill first and second differently, and each branch's
 * casts fit only one of them. Every branch passes $$changed with bit 0 set, run through G.d_2.S.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.login.LoginSections;
import app.util.AppUtils;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final int $$changed;

    /**
     * Used by kinds 2, 4 and the default branch. The state goes into second and the function into
     * first, which is the reverse of the parameter order.
     */
    public ActionLambda(LoginUiState state, kotlin.Function function, Object third, int changed, int kind) {
        this.kind = kind;
        this.second = state;
        this.first = function;
        this.third = third;
        this.$$changed = changed;
    }

    /**
     * Used by kinds 0, 1 and 3. The view model goes into first. second holds a LoginUiState for
     * kinds 0 and 1 and a Function0 for kind 3.
     */
    public ActionLambda(AuthViewModel viewModel, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = viewModel;
        this.second = second;
        this.third = third;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any kind outside 0 to 4, negatives included, falls to the default branch and renders
        // RegionSelector.
        switch (kind) {
            case 0: {
                int changed = G.d_2.S(this.$$changed | 1);
                LoginSections.LoginBody((AuthViewModel) this.first, (LoginUiState) this.second, (Modifier) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = G.d_2.S(this.$$changed | 1);
                LoginSections.LoginForm((AuthViewModel) this.first, (LoginUiState) this.second, (Function1) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = G.d_2.S(this.$$changed | 1);
                // first is cast to Function1 and passed after the state, so here the stored
                // function becomes the second argument.
                LoginSections.InputSection((LoginUiState) this.second, (Function1) this.first, (Function1) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = G.d_2.S(this.$$changed | 1);
                AppUtils.LoginScreen((AuthViewModel) this.first, (Function0) this.second, (Function0) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = G.d_2.S(this.$$changed | 1);
                AppUtils.RegionPickerDialog((LoginUiState) this.second, (Function1) this.first, (Function0) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = G.d_2.S(this.$$changed | 1);
                AppUtils.RegionSelector((LoginUiState) this.second, (Function0) this.first, (Modifier) this.third, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
