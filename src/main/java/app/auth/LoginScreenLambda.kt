/*
 * Provides four composable bodies for the login screen, selected by kind: 0 shows the recovery
 * notice, 1 a button labelled with the cancel text, 2 a column of two selectable sites, and any
 * other kind a button labelled by TextButtonContent. What primary and secondary must hold depends
 * on kind, so callers must pair them correctly or the casts fail. Every branch returns Unit.
 */
package app.auth

import G.*
import androidx.compose.runtime.Composer
import app.theme.Palette
import app.theme.TextSizes
import app.pelmeto.Site
import app.pelmeto.SiteHelper
import app.web.ProviderCallback

/** LoginScreen 的 lambda，按构造实参区分。 */
class LoginScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Fixes kind at 3, which no branch names, so the else branch runs; it expects LoginStrings in
     * primary and the cancel callback in secondary.
     */
    constructor(onCancel: () -> Unit, strings: LoginStrings) : this(strings, 3, onCancel)

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) { 0 -> {
            val composer = composerArg as Composer
            // When flags masked with 3 equal 2 and x() returns true, L() is called and nothing is
            // drawn; otherwise the body is emitted.
            if (((flagsArg as Number).toInt() and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                // Kind 0 needs LoginStrings in primary and a RecoveryPrompt in secondary, and
                // builds the notice from the prompt's deletedAt.
                val recovery = (primary as LoginStrings).recoveryNotice((secondary as RecoveryPrompt).deletedAt) as String
                D.i0_2.b(recovery, null, Palette.textPrimary, TextSizes.body, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
            }
            return Unit
        } 1 -> {
            val composer = composerArg as Composer
            if (((flagsArg as Number).toInt() and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                // Kind 1 needs a click callback in primary and a LoginUiState in secondary, which
                // ButtonLabelLambda kind 0 turns into the cancel label.
                val label = O.f_2.b(1931961991, ButtonLabelLambda(0, secondary as LoginUiState), composer)
                D.W_2.d(primary as Function0<*>, null, false, null, null, null, null, null, label, composer, 805306368, 510)
            }
            return Unit
        } 2 -> {
            val composer = composerArg as Composer
            if (((flagsArg as Number).toInt() and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val modifier = S.l_2.a
                val arrangement = r.t_2.a(r.j_2.c, S.b_2.q, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val modifier2 = S.a_2.d(composer, modifier)
                val constructor = r0.i_2.b
                // The node is created with l() when O_3 is set and reused through d0() otherwise;
                // its measure policy, locals and modifier are then set on it.
                composer.U()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                G.d_2.P(composer, r0.i_2.e, arrangement)
                G.d_2.P(composer, r0.i_2.d, localMap)
                val setCompositeKeyHash = r0.i_2.f
                // The composite key hash is written only on first insertion or when the stored
                // value differs.
                if (composer.O_3 || composer.G() != compositeKeyHash) {
                    G.m_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                G.d_2.P(composer, r0.i_2.c, modifier2)
                composer.R(1010404844)
                val defaultSite = Site.CHINA
                // Kind 2 needs a site-select callback in primary; first() throws if Site.SITES
                // holds no site whose country code is "id".
                val indonesianSites = Site.SITES.filter { it.countryCode == "id" }
                val prefersChinese = SiteHelper.currentLanguage().startsWith("zh")
                // 印尼站点中优先选与系统语言是否为中文相符的那个
                val matched = indonesianSites.firstOrNull { (it.language == "zh-CN") == prefersChinese }
                // There are always two entries: CHINA first, then the matched Indonesian site or
                // the first one. Example: with a zh language, the Indonesian site whose language
                // is zh-CN is taken if there is one.
                val sites = listOf(defaultSite, matched ?: indonesianSites.first())
                for (site in sites) {
                    composer.R(-27521257)
                    val onSelect = primary as Function1<*, *>
                    // The ProviderCallback is rebuilt and stored only when the callback or site
                    // changed or the slot holds G.l_2.a, so recomposition reuses it otherwise.
                    val changed = composer.f(onSelect) or composer.h(site)
                    var onClick = composer.G()
                    if (changed || onClick == G.l_2.a) {
                        onClick = ProviderCallback(onSelect, 1, site)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    // Each site gets a full-width button labelled by LoginFieldContent, followed
                    // by a divider.
                    D.W_2.d(onClick as Function0<*>, androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), false, null, null, null, null, null, O.f_2.b(15984049, LoginFieldContent(site, 1, secondary as LoginUiState), composer), composer, 805306416, 508)
                    D.W_2.c(null, 0.0f, Palette.divider, composer, 384, 3)
                }
                // Closes the group opened before the loop, then the layout node.
                composer.p(false)
                composer.p(true)
            }
            return Unit
        } else -> {
            val composer = composerArg as Composer
            if (((flagsArg as Number).toInt() and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                // The default branch needs LoginStrings in primary and the click callback in
                // secondary.
                val label = O.f_2.b(522645645, TextButtonContent(primary as LoginStrings, 2), composer)
                D.W_2.d(secondary as Function0<*>, null, false, null, null, null, null, null, label, composer, 805306368, 510)
            }
            return Unit
        } }
    }
}
