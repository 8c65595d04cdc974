package app.auth;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.login.LoginSections;
import app.ui.compose.ComposeUtils;

/**
 * Only $$default 0 selects SectionTitle; every other value draws with ComposeUtils.Title.
 */
public final class StringArgLambda implements Function2 {
    public final int $$default;
    public final String label;
    public final int $$changed;

    /**
     * The argument order is changed, then $$default, then label, which differs from the field
     * declaration order.
     */
    public StringArgLambda(int changed, int $$default, String label) {
        this.$$default = $$default;
        this.label = label;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $$default2 = this.$$default;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch ($$default2) {
            case 0: {
                // Bit 0 is forced on the captured flags, e.g. 4 becomes 5.
                int changed = G.d_2.S(this.$$changed | 1);
                LoginSections.SectionTitle(this.label, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = G.d_2.S(this.$$changed | 1);
                ComposeUtils.Title(this.label, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
