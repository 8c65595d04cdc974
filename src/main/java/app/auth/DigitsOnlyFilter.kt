package app.auth

import G0.a

class DigitsOnlyFilter(
  val maxLength: Int,
  val previousValue: String,
  val onChange: H2.c_2,
  val onComplete: H2.a_2,
) : H2.c_2 {
  /**
   * Non-digits are removed before the length rule. Example: with maxLength 6, input "12a34" yields
   * "1234".
   */
  override fun invoke(newValue: Any?): Any? {
    val fieldValue = newValue as G0.B
    val text = fieldValue.a.a
    val digits = StringBuilder()
    val length = text.length
    for (i in 0 until length) {
      val ch = text[i]
      if (Character.isDigit(ch)) {
        digits.append(ch)
      }
    }
    val next = P2.n_2.B0(digits.toString(), maxLength)
    // onChange fires only when the result differs from previousValue, so typing a non-digit into
    // an unchanged value does nothing. onComplete fires only on such a change that reaches exactly
    // maxLength.
    if (next != previousValue) {
      onChange.invoke(next)
      if (next.length == maxLength) {
        onComplete.invoke()
      }
    }
    return Unit
  }
}
