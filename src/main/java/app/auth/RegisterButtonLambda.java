/*
 * Draws one of two text buttons, chosen by kind, whose click sends "recover" or "register" to
 * onClick. Each branch remembers a RecoverAction across recompositions, keyed on onClick. It
 * passes that action and a TextButtonContent to D.W_2.d, and skips drawing when the incoming flags
 * and the composer allow it.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 pairs RecoverAction(0), which sends "recover", with TextButtonContent(strings, 0). Any
 * other kind uses index 1 for both, which gives the "register" action.
 */
public final class RegisterButtonLambda implements Function2 {
    public final int kind;
    public final Function1 $onClick;
    public final LoginStrings $strings;

    public RegisterButtonLambda(Function1 onClick, LoginStrings strings, int kind) {
        this.kind = kind;
        this.$onClick = onClick;
        this.$strings = strings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The value is read through Number, so any boxed numeric type is accepted. Only bits 0 and
        // 1 are tested below.
        int changed = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // skip recomposition when nothing changed
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1988464556);
                    Function1 onClick = this.$onClick;
                    boolean clickChanged = composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    // A new RecoverAction is remembered only when composer.changed reports
                    // onClick differs, or when nothing is remembered yet (G.l_2.a). Otherwise the earlier
                    // instance is reused.
                    if (clickChanged || remembered == G.l_2.a) {
                        remembered = new RecoverAction(0, onClick);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    // The button receives the remembered Function0 rather than onClick itself.
                    // onClick is reached only through RecoverAction.
                    D.W_2.d((Function0) remembered, null, false, null, null, null, null, null, O.f_2.b(-51146177, new TextButtonContent(this.$strings, 0), composer), composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                // Reached only when changed & 3 is 2 and the composer is skipping, for example
                // changed 6 with skipping on.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1988470125);
                    Function1 onClick2 = this.$onClick;
                    boolean clickChanged2 = composer.changed(onClick2);
                    Object remembered2 = composer.rememberedValue();
                    if (clickChanged2 || remembered2 == G.l_2.a) {
                        remembered2 = new RecoverAction(1, onClick2);
                        composer.updateRememberedValue(remembered2);
                    }
                    composer.endReplaceGroup();
                    D.W_2.d((Function0) remembered2, null, false, null, null, null, null, null, O.f_2.b(375408321, new TextButtonContent(this.$strings, 1), composer), composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
