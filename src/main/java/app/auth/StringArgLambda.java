package app.auth;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.login.LoginSections;
import app.ui.compose.ComposeUtils;

/**
 * Only kind 0 selects SectionTitle; every other value draws with ComposeUtils.Title.
 */
public final class StringArgLambda implements Function2 {
    public final int kind;
    public final String label;
    public final int $$changed;

    /**
     * The argument order is changed, then kind, then label, which differs from the field
     * declaration order.
     */
    public StringArgLambda(int changed, int kind, String label) {
        this.kind = kind;
        this.label = label;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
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
