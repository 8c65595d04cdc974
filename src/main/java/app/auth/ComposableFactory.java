package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.login.LoginSections;
import app.support.CodeCells;
import app.ui.compose.ComposeUtils;

/**
 * Each constructor fixes kind, and with it what target and content hold. 0 holds a modifier
 * and a ComposableLambda, 1 a modifier and a Character, 2 the strings and a Function0.
 */
public final class ComposableFactory implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean $closable;
    public final Object content;
    public final int $$changed;

    /**
     * Sets kind to 2, which reaches the default branch and renders ConsentRow.
     */
    public ComposableFactory(LoginStrings strings, boolean closable, Function0 action, int changed) {
        this.kind = 2;
        this.target = strings;
        this.$closable = closable;
        this.content = action;
        this.$$changed = changed;
    }

    /**
     * content holds the Character and target holds the modifier, the reverse of the strings
     * overload.
     */
    public ComposableFactory(Character ch, boolean closable, Modifier modifier, int changed) {
        this.kind = 1;
        this.content = ch;
        this.$closable = closable;
        this.target = modifier;
        this.$$changed = changed;
    }

    public ComposableFactory(boolean closable, Modifier modifier, ComposableLambda lambda, int changed) {
        this.kind = 0;
        this.$closable = closable;
        this.target = modifier;
        this.content = lambda;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The cast in each branch matches only the constructor that set that kind value.
        switch (this.kind) {
            case 0: {
                num.intValue();
                int changed = G.d_2.S($$changed | 1);
                ComposeUtils.FieldContainer($closable, (Modifier) target, (ComposableLambda) content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int changed = G.d_2.S($$changed | 1);
                CodeCells.Cell((Character) content, $closable, (Modifier) target, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int changed = G.d_2.S($$changed | 1);
                LoginSections.ConsentRow((LoginStrings) target, $closable, (Function0) content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
