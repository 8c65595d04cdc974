/*
 * Builds the body of the password row from a layout scope passed as the first argument: a
 * BasicInput sized with the scope's modifier plus the width element, then a clickable box that
 * holds the visibility icon. passwordVisible alone switches the input options, the visual
 * transformation, the icon and its description, so all four always agree. The icon vectors are
 * made lazily on first use and then read back from static fields on later passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import G.*
import S.d
import G.Z0_2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppColors

/**
 * Content lambda for the password field: the text input followed by a clickable icon that toggles
 * visibility; icon and masking both follow passwordVisible.
 */
class PasswordFieldContent(
  val passwordVisible: Boolean,
  val onImeAction: () -> Any?,
  val value: String,
  val onValueChange: (Any?) -> Any?,
  val placeholder: String,
  val interactionSource: MutableInteractionSource,
  val onToggleVisibility: () -> Any?,
) : (Any?, Any?, Any?) -> Any? {
  /**
   * Expects the scope, the composer and the flags in that order; any other argument types fail at
   * the first three casts.
   */
  override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
    val scope = o as r.Q_2
    val composer = o1 as Composer
    val flags = (o2 as Number).toInt()
    // Bits 2 and 4 are filled in only when the caller left both clear, using composer.f(scope);
    // e.g. flags 16 becomes 20 when it returns true and 18 when it returns false.
    val dirty = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
    // Only dirty values with bits 16 and 2 set and bit 1 clear reach composer.x(); 20, for
    // instance, always takes the full branch.
    if ((dirty and 0x13) == 18 && composer.x()) {
      composer.L()
    } else {
      // The only input that changes these options is passwordVisible.
      val inputOptions = u.Z_2(null, if (passwordVisible) 1 else 7, 2, 115)
      composer.R(1066187604)
      val actionChanged: Boolean = composer.f(onImeAction)
      var rememberedValue: Any? = composer.G()
      // The handler is created again only when composer.f(onImeAction) is true or the stored slot
      // holds the G.l_2.a object; otherwise the instance read through composer.G() is reused.
      if (actionChanged || rememberedValue === G.l_2.a) {
        rememberedValue = KeyboardActionHandler(onImeAction as () -> Unit)
        composer.a0(rememberedValue)
      }
      val onAction = rememberedValue as (Any?) -> Any?
      composer.p(false)
      val keyboardActions = u.Y_2(onAction, null, 61)
      // Visible shows the text as typed; otherwise a new PasswordVisualTransformation() is created on each pass.
      val visualTransformation: VisualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
      val modifier = S.l_2.a
      val scopeModifier = r.Q_2.b(scope)
      val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.b
      val fieldModifier = scopeModifier.d(fillWidth)
      // BasicInput receives both keyboardActions and a visual transformation here, unlike the
      // prefix field, which passes null for both, so the IME action and the masking apply to this
      // field.
      app.ui.compose.ComposeUtils.BasicInput(value, onValueChange as (Any?) -> Unit, placeholder, inputOptions, interactionSource, fieldModifier, keyboardActions, visualTransformation, composer, 24576, 0)

      // Clickable box that holds the visibility toggle icon
      val iconBoxModifier = androidx.compose.foundation.layout.b_2.f(
        r3.d_2.o(1, composer, onToggleVisibility, fillWidth, false),
        28 * 0.5f,
        0.0f,
        2,
      )
      val measurePolicy = r.n_2.e(S.b_2.i, false)
      val compositeKeyHash: Int = composer.P
      val localMap: CompositionLocalMap = composer.m()
      val materialized = S.a_2.d(composer, iconBoxModifier)
      val nodeFactory = r0.i_2.b
      composer.U()
      // These node steps, and their order, are the same as in LoginFieldContent and
      // PhonePrefixFieldContent, so a change to one copy needs the same change in the others.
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

      // Icons are built once and cached in static fields
      var icon: f0.g_2?
      if (passwordVisible) {
        icon = r3.d_2.f
        // Null means no earlier pass has built this icon yet; the path below then runs once and
        // its result is stored in r3.d_2.f, so later passes with passwordVisible true reuse it.
        if (icon == null) {
          val imageVector = f0.e("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val fill = Z.P_2(Z.t_2.b)
          val path = Z0_2(1)
          path.j(12.0f, 7.0f)
          path.e(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
          path.e(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
          path.i(2.92f, 2.92f)
          path.e(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
          path.e(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
          path.e(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
          path.i(2.16f, 2.16f)
          path.d(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
          path.c()
          path.j(2.0f, 4.27f)
          path.i(2.28f, 2.28f)
          path.i(0.46f, 0.46f)
          path.d(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
          path.e(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
          path.e(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
          path.i(0.42f, 0.42f)
          path.h(19.73f, 22.0f)
          path.h(21.0f, 20.73f)
          path.h(3.27f, 3.0f)
          path.h(2.0f, 4.27f)
          path.c()
          path.j(7.53f, 9.8f)
          path.i(1.55f, 1.55f)
          path.e(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
          path.e(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
          path.e(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
          path.i(1.55f, 1.55f)
          path.e(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
          path.e(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
          path.e(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
          path.c()
          path.j(11.84f, 9.02f)
          path.i(3.15f, 3.15f)
          path.i(0.02f, -0.16f)
          path.e(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
          path.i(-0.17f, 0.01f)
          path.c()
          f0.e.a(imageVector, path.e, fill)
          icon = imageVector.b()
          r3.d_2.f = icon
        }
      } else {
        icon = j0.c_2.b
        // The other state is built lazily in the same way and cached in j0.c_2.b; the two fields
        // are separate, so once each has been built, toggling only swaps references.
        if (icon == null) {
          val imageVector = f0.e("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val fill = Z.P_2(Z.t_2.b)
          val path = Z0_2(1)
          path.j(12.0f, 4.5f)
          path.d(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
          path.e(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
          path.k(9.27f, -3.11f, 11.0f, -7.5f)
          path.e(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
          path.c()
          path.j(12.0f, 17.0f)
          path.e(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
          path.k(2.24f, -5.0f, 5.0f, -5.0f)
          path.k(5.0f, 2.24f, 5.0f, 5.0f)
          path.k(-2.24f, 5.0f, -5.0f, 5.0f)
          path.c()
          path.j(12.0f, 9.0f)
          path.e(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
          path.k(1.34f, 3.0f, 3.0f, 3.0f)
          path.k(3.0f, -1.34f, 3.0f, -3.0f)
          path.k(-1.34f, -3.0f, -3.0f, -3.0f)
          path.c()
          f0.e.a(imageVector, path.e, fill)
          icon = imageVector.b()
          j0.c_2.b = icon
        }
      }
      // The description follows passwordVisible, so it changes together with the icon.
      val contentDescription: String = if (passwordVisible) "隐藏密码" else "显示密码"
      val tint: Long = AppColors.onSurface
      // 32 * 0.5f evaluates to 16.0f, and the tint is AppColors.onSurface for both icons.
      D.I_2.b(icon, contentDescription, androidx.compose.foundation.layout.c_2.g(modifier, 32 * 0.5f), tint, composer, 3072)
      composer.p(true)
    }
    return Unit
  }
}
