/*
 * Draws one title string from LoginStrings, picked by kind, through D.i0_2.b. It skips drawing
 * when the flags and the composer allow it.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.TextSizes;

/**
 * Kind 0 shows accountDeletedLabel, and any other value shows chooseTeamTitle, both in
 * TextSizes.title.
 */
public final class TitleLambda implements Function2 {
    /**
     * Every kind other than 0 behaves the same.
     */
    public final int kind;
    public final LoginStrings $strings;

    public TitleLambda(LoginStrings strings, int kind) {
        this.kind = kind;
        this.$strings = strings;
    }

    @Override
    public final Object invoke(Object q, Object p1) {
        Composer composer = (Composer) q;
        // Unlike the sibling lambdas, this class uses the incoming value: its low two bits decide
        // skipping, and any Number type is accepted.
        int changed = ((Number) p1).intValue();
        switch (this.kind) {
            case 0:
                // For example, changed 2 or 6 gives 2 after masking; if composer.getSkipping() is also true,
                // composer.skipToGroupEnd() runs instead of drawing.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    D.i0_2.b(this.$strings.accountDeletedLabel, null, 0L, TextSizes.title, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                // Example: changed 1 gives 1 after masking, so the text is drawn even while the
                // composer is skipping. Only a masked value of 2 can lead to a skip.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    D.i0_2.b(this.$strings.chooseTeamTitle, null, 0L, TextSizes.title, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
