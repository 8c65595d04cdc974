/*
 * Replays one of three composable calls, chosen by kind, from four captured values and a flag
 * word. The constructor accepts plain Objects, so nothing is checked when an instance is built,
 * and the casts in invoke are the first place a mismatch shows. Every branch passes $$changed with
 * bit 0 set, run through G.d_2.S, instead of the incoming Integer.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import app.pelmeto.PelmeToSheet;
import app.pelmeto.WebTab;

import java.util.ArrayList;
import java.util.List;

/**
 * kind decides the casts: 0 needs strings, a List and a Function0; 1 needs strings, a RecoveryPrompt
 * and a Function0. Any other value needs an ArrayList, a WebTab and a Modifier. Wrong types throw
 * ClassCastException.
 */
public final class SheetLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The only field with a declared type. Every branch passes it unchanged as the third argument
     * of its target.
     */
    public final Function1 callback;
    public final Object last;
    public final int $$changed;

    public SheetLambda(Object first, Object second, Function1 callback, Object last, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.last = last;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: a $$changed of 4 yields 5 for G.d_2.S. changedArg only has to be an
                // Integer.
                int changed = G.d_2.S(this.$$changed | 1);
                LoginStrings strings = (LoginStrings) this.first;
                List options = (List) this.second;
                Function1 onChoose = this.callback;
                Function0 onCancel = (Function0) this.last;
                AppUtils.TenantSelectDialog(strings, options, onChoose, onCancel, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = G.d_2.S(this.$$changed | 1);
                LoginStrings strings = (LoginStrings) this.first;
                RecoveryPrompt prompt = (RecoveryPrompt) this.second;
                Function1 onRecover = this.callback;
                Function0 onRegister = (Function0) this.last;
                AppUtils.RecoveryDialog(strings, prompt, onRecover, onRegister, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = G.d_2.S(this.$$changed | 1);
                // The cast is to ArrayList, not List. A List of another class throws here, even
                // though kind 0 accepts any List.
                ArrayList tabs = (ArrayList) this.first;
                Function1 onSelect = this.callback;
                Modifier modifier = (Modifier) this.last;
                PelmeToSheet.Content(tabs, (WebTab) this.second, onSelect, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
