/*
 * Draws the team selection list as a column holding the notice text, a spacer, and then a
 * full-width button with a divider for each tenant. Each button is labelled by ButtonLabelLambda
 * kind 1 and, on click, calls a ProviderCallback built from onSelect and that tenant.
 */
package app.auth

import G.*
import androidx.compose.runtime.Composer
import app.data.model.TenantOption
import app.theme.Palette
import app.theme.TextSizes
import app.web.ProviderCallback

/** 账号选择列表的 lambda。 */
class TenantChoicesLambda(
    @JvmField val strings: LoginStrings,
    @JvmField val tenants: List<TenantOption>,
    @JvmField val onSelect: (String) -> Unit,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        // Drawing is skipped only when flags masked with 3 equal 2 and x() returns true.
        if (((flagsArg as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val modifier = S.l_2.a
            val arrangement = r.t_2.a(r.j_2.c, S.b_2.q, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val modifier2 = S.a_2.d(composer, modifier)
            val constructor = r0.i_2.b
            composer.U()
            // Creates the layout node with l() when O_3 is set, otherwise reuses it through d0();
            // the measure policy, locals and modifier are then applied to it.
            if (composer.O_3) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            G.d_2.P(composer, r0.i_2.e, arrangement)
            G.d_2.P(composer, r0.i_2.d, localMap)
            val setCompositeKeyHash = r0.i_2.f
            // The key hash is written on insertion or when the stored value differs.
            if (composer.O_3 || composer.G() != compositeKeyHash) {
                G.m_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            G.d_2.P(composer, r0.i_2.c, modifier2)
            D.i0_2.b(strings.multiTeamNotice, null, Palette.textPrimary, TextSizes.body, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
            // The spacer height is 16 * 0.5f, which is 8.
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16 * 0.5f))
            composer.R(1384856488)
            // An empty list draws only the notice and the spacer.
            for (item in tenants) {
                composer.R(1667035232)
                // onSelect and item are both checked, so each tenant, including duplicates, keeps
                // its own ProviderCallback bound to that item.
                val changed = composer.f(onSelect) or composer.f(item)
                var onClick = composer.G()
                // If neither input changed and the slot does not hold G.l_2.a, the stored callback
                // is reused across recompositions.
                if (changed || onClick == G.l_2.a) {
                    onClick = ProviderCallback(onSelect, 2, item)
                    composer.a0(onClick)
                }
                composer.p(false)
                D.W_2.d(onClick as Function0<*>, androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), false, null, null, null, null, null, O.f_2.b(1345107178, ButtonLabelLambda(1, item), composer), composer, 805306416, 508)
                D.W_2.c(null, 0.0f, Palette.divider, composer, 384, 3)
            }
            // Closes the loop group, then the layout node opened above.
            composer.p(false)
            composer.p(true)
        }
        return Unit
    }
}
