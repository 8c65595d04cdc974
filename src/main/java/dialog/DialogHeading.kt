/*
 * Title slot called with a composer and flags. If the flags' low two bits equal 2 and composer.x()
 * holds, it takes composer.L(). Otherwise it passes the country title and size r3.l_2.E(36) to
 * D.i0_2.b.
 */
package dialog

import G.L
import G.x
import androidx.compose.runtime.Composer
import app.auth.LoginUiState

/** A dialog's title slot; kind 1 (the region dialog) shows the site's "change country" title. */
class DialogHeading(@JvmField val kind: Int, @JvmField val state: LoginUiState) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        // With flags 2 or 6, the low two bits are 2 and the x() check decides. Flags 0 always draw
        // the title.
        if (((flagsArg as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            D.i0_2.b(
                state.strings.countryTitle, null, 0L, r3.l_2.E(36), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 3072, 0, 131062
            )
        }
        return Unit
    }
}
