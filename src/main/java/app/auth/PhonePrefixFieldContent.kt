/*
 * Composes the phone-number row inside a scope passed as the first argument: a box with a
 * background and shape that holds the fixed bold text "+86", then a thin divider, then a
 * BasicInput built from the scope's modifier and tied to focusRequester so that callers can move
 * focus to it. Only value, placeholder, the interaction source and the callback vary; the prefix
 * text never changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import G.*
import S.d

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.focus.FocusRequester
import app.theme.AppColors

class PhonePrefixFieldContent(
  val value: String,
  val onValueChange: (Any?) -> Any?,
  val placeholder: String,
  val interactionSource: MutableInteractionSource,
  val focusRequester: FocusRequester,
) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
    val scope = o as r.Q_2
    val composer = o1 as Composer
    val flags = (o2 as Number).toInt()
    val dirty = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
    if ((dirty and 0x13) == 18 && composer.x()) {
      composer.L()
    } else {
      // fillHeight is the same c_2.b element that PasswordFieldContent calls fillWidth; here it
      // sizes the box, the divider and the input.
      val fillHeight: FillElement = androidx.compose.foundation.layout.c_2.b
      val background: Long = AppColors.fieldBackground
      val shape = Z.J_2.a
      val border = androidx.compose.foundation.layout.b_2.f(
        androidx.compose.foundation.a_2.a(fillHeight, background, shape),
        28 * 0.5f,
        0.0f,
        2,
      )
      val measurePolicy = r.n_2.e(S.b_2.i, false)
      val compositeKeyHash: Int = composer.P
      val localMap: CompositionLocalMap = composer.m()
      val materialized = S.a_2.d(composer, border)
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
      val prefixSize = r3.l_2.E(28)
      val bold = F0.B.j
      D.i0_2.b("+86", null, AppColors.onSurface, prefixSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131026)
      composer.p(true)
      // Vertical divider between the prefix and the input
      r.n_2.a(
        androidx.compose.foundation.a_2.a(
          androidx.compose.foundation.layout.c_2.j(AuthDimens.dividerWidth).d(fillHeight),
          AppColors.divider,
          shape,
        ),
        composer,
        6,
      )
      // The options use 4 and 7 where the password field uses 1 or 7 and 2; the final 115 is
      // shared by both.
      val inputOptions = u.Z_2(null, 4, 7, 115)
      val focusModifier = androidx.compose.ui.focus.a_2.a(r.Q_2.b(scope).d(fillHeight), focusRequester)
      // Passes null for keyboard actions and for the visual transformation, where the password
      // field passes both.
      app.ui.compose.ComposeUtils.BasicInput(value, onValueChange as (Any?) -> Unit, placeholder, inputOptions, interactionSource, focusModifier, null, null, composer, 27648, 192)
    }
    return Unit
  }
}
