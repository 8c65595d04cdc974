/*
 * Java wrappers that call Compose composables with an explicit composer. Each passes along the
 * changed and defaults bitmasks that the Compose calling convention appends. Kotlin code reaches
 * several of these through platform.Shortcuts and scrollkit.ScrollHelpers. The colour and progress
 * wrappers go through ForwardersKt, which takes packed values.
 */
package runtime;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The composables the decompiled holders call with an explicit composer (Kotlin may not call them outside a composable). */
public final class ComposableCalls {
    private ComposableCalls() {
    }

    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    public static State focusState(InteractionSource source, Composer composer) {
        // The State is true while source holds a focus interaction that has not been released, and
        // it updates as new interactions arrive.
        return FocusInteractionKt.collectIsFocusedAsState(source, composer, 0);
    }

    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    public static void dialog(Function0 onDismiss, DialogProperties properties, Function2 content, Composer composer, int changed) {
        // The trailing 0 is the defaults bitmask: no parameter falls back to a default, so
        // properties and content are used exactly as given.
        AndroidDialog_androidKt.Dialog(onDismiss, properties, content, composer, changed, 0);
    }

    /** BasicTextField(String) with enabled, readOnly, maxLines, minLines and onTextLayout at their defaults. */
    public static void basicTextField(String value, Function1 onValueChange, Modifier modifier, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
            VisualTransformation visualTransformation, MutableInteractionSource interactionSource, Brush cursorBrush,
            Function3 decorationBox, Composer composer, int changed, int changed1) {
        // The placeholders false, false, 0, 0 and null are ignored. The mask sets bits 3, 4, 9, 10
        // and 12, which are the positions of enabled, readOnly, maxLines, minLines and
        // onTextLayout, so the library supplies its defaults for those five.
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, false, false, textStyle, keyboardOptions, keyboardActions,
                singleLine, 0, 0, visualTransformation, null, interactionSource, cursorBrush, decorationBox, composer, changed,
                changed1, 8 | 16 | 512 | 1024 | 4096);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // The defaults mask 1 sets bit 0, so the initial scroll falls back to its default. The
        // state starts at scroll offset 0.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static State animateColor(long target, AnimationSpec spec, String label, Composer composer) {
        // target is a Color's packed bits. The returned State follows target, animating with spec,
        // and label names the animation.
        return ForwardersKt.animateColor(target, spec, label, composer, 0);
    }

    public static void circularProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        // strokeWidth is in dp, and the colours and strokeCap are packed. Each bit set in defaults
        // makes the matching parameter take its ProgressIndicatorDefaults value; for example 2
        // leaves color at circularColor.
        ForwardersKt.circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
