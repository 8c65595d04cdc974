/*
 * Holds a platform AutofillId as Any; the conversion casts it back and throws ClassCastException
 * if a holds anything else.
 */
package K

import androidx.core.view.autofill.AutofillIdCompat

/** AutofillIdCompat as R8 left it: the platform AutofillId ([a]) in a wrapper. */
class e(@JvmField val a: Any) {
    fun toAutofillIdCompat(): AutofillIdCompat = AutofillIdCompat.toAutofillIdCompat(a as android.view.autofill.AutofillId)
}
