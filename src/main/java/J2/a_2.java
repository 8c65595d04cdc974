/*
 * Static Java entry points for Image and painterResource, Float rounding and a credential DOM
 * exception. d_3 holds LineBreak.Simple's packed value, computed once when the class loads.
 */
package J2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.domerrors.DomError;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;

import kotlin.math.MathKt;

/** R8-merged holder: the Image and painterResource composables, LineBreak.Simple, roundToInt, a DOM exception. */
public final class a_2 {
    /** LineBreak.Simple, packed. */
    public static final int d_3 = JoinsKt.lineBreakSimple();

    private a_2() {
    }

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). R8 dropped its
     * defaults mask: a null alignment, content scale or colour filter and a zero alpha take their defaults.
     */
    public static void c(Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed) {
        // Each null or zero argument sets its own bit; a null alignment and a 0f alpha, for
        // example, give 8 | 32 = 40. Painter, description and modifier have no bit, so the
        // modifier must be supplied, and an explicit 0f alpha always falls back to the default.
        int defaults = (alignment == null ? 8 : 0) | (contentScale == null ? 16 : 0) | (alpha == 0f ? 32 : 0)
                | (colorFilter == null ? 64 : 0);
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed,
                defaults);
    }

    /** painterResource(id). */
    public static Painter a0(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    public static int h0(float value) {
        // Ties round up, so 2.5f gives 3 and -2.5f gives -2. NaN throws IllegalArgumentException,
        // and values outside Int's range clamp to its limits.
        return MathKt.roundToInt(value);
    }

    /** A DOM exception like [fallback] with [domError]. */
    public static GetCredentialException r(DomError domError, String message, GetCredentialException fallback) {
        return new GetPublicKeyCredentialDomException(domError, message);
    }
}
