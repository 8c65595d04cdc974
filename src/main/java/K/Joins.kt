package K

import android.view.autofill.AutofillId
import androidx.core.view.autofill.AutofillIdCompat

typealias e = AutofillIdCompat

fun e(id: AutofillId): AutofillIdCompat = AutofillIdCompat.toAutofillIdCompat(id)
