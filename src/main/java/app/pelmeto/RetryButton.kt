/*
 * A composable lambda body that draws the retry label in the button colour and text size.
 */
package app.pelmeto

import D.i0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import theme.AppColors
import theme.AppTypography

object RetryButton : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the changed mask's 0x11 bits equal 16 and the composer may skip, the whole group is
        // skipped and nothing is redrawn.
        if ((0x11 and changed) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
        i0_2.b("\u91CD\u8BD5", null, AppColors.buttonText, AppTypography.buttonTextSize, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
    }
}
