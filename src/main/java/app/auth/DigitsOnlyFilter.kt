/*
 * Keeps only the characters Character.isDigit accepts, cuts them to maxLength, and calls onChange
 * only when that differs from previousValue; onComplete follows when the result fills maxLength.
 */
package app.auth

import androidx.compose.ui.text.input.TextFieldValue

class DigitsOnlyFilter(
  val maxLength: Int,
  val previousValue: String,
  val onChange: (Any?) -> Any?,
  val onComplete: () -> Any?,
) : (Any?) -> Any? {
  override fun invoke(newValue: Any?): Any? {
    val fieldValue = newValue as TextFieldValue
    val text = fieldValue.text
    val digits = StringBuilder()
    val length = text.length
    for (i in 0 until length) {
      val ch = text[i]
      if (Character.isDigit(ch)) {
        digits.append(ch)
      }
    }
    val next = digits.toString().take(maxLength)
    if (next != previousValue) {
      onChange.invoke(next)
      // E.g. "a1b2" with maxLength 2 gives "12", firing both callbacks.
      if (next.length == maxLength) {
        onComplete.invoke()
      }
    }
    return Unit
  }
}
