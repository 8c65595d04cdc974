/*
 * One content lambda serves two places in the login form, chosen by kind: kind 0 wraps the text
 * field's inner field with a placeholder, and every other kind draws a one-line site label. The
 * types of data and secondary change with kind (String and String for kind 0, Site and
 * LoginUiState otherwise), so a mismatched pairing fails at the casts.
 */
package app.auth

import G.*

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.pelmeto.Site
import app.theme.AppColors
import app.theme.AppTextSizes

class LoginFieldContent(
  val data: Any?,
  val kind: Int,
  val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
    when (kind) {
      0 -> {
        val innerTextField = o as (Any?, Any?) -> Any?
        val composer = o1 as Composer
        val flags = (o2 as Number).toInt()
        // Worked example: flags 16 with composer.h returning false gives dirty 18, and (18 and
        // 0x13) is 18, so the first branch is then decided by composer.x() alone.
        val dirty = if ((flags and 6) == 0) flags or (if (composer.h(innerTextField)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && composer.x()) {
          composer.L()
        } else {
          val padded = androidx.compose.foundation.layout.b_2.f(
            androidx.compose.foundation.layout.c_2.c,
            28 * 0.5f,
            0.0f,
            2,
          )
          val measurePolicy = r.n_2.e(S.b_2.h, false)
          val compositeKeyHash: Int = composer.P
          val localMap: CompositionLocalMap = composer.m()
          val materialized = S.a_2.d(composer, padded)
          val nodeFactory = r0.i_2.b
          composer.U()
          if (composer.O_3) {
            composer.l(nodeFactory)
          } else {
            composer.d0()
          }
          G.d_2.P(composer, r0.i_2.e, measurePolicy)
          G.d_2.P(composer, r0.i_2.d, localMap)
          val setCompositeKeyHash = r0.i_2.f
          if (composer.O_3 || composer.G() != compositeKeyHash) {
            G.m_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          G.d_2.P(composer, r0.i_2.c, materialized)
          composer.R(-25250459)
          // Placeholder shown while the field is empty
          if ((data as String).length == 0) {
            val hintSize = r3.l_2.E(30)
            val hintColor: Long = AppColors.hint
            D.i0_2.b(secondary as String, null, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131058)
          }
          composer.p(false)
          // Only bits 2, 4 and 8 of dirty are forwarded, so dirty 18 passes 2.
          innerTextField.invoke(composer, dirty and 0xe)
          composer.p(true)
        }
      }
      else -> {
        val composer = o1 as Composer
        val flags = (o2 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.x()) {
          composer.L()
        } else {
          val site = data as Site
          // The language of the name follows the currently chosen site in secondary, not the
          // listed site: while the current one is Indonesian every entry shows englishName,
          // otherwise localName, always after the flag and two spaces.
          val label: String = site.flagEmoji + "  " + (if ((secondary as LoginUiState).site.isIndonesian()) site.englishName else site.localName)
          val textSize: Long = AppTextSizes.body
          val textColor: Long = AppColors.secondaryText
          D.i0_2.b(label, androidx.compose.foundation.layout.c_2.b(S.l_2.a, 1.0f), textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056)
        }
      }
    }
    return Unit
  }
}
