/*
 * Returns a View's autofill id, which View.getAutofillId offers from API 26.
 */
package v0

import android.view.View

/** ViewCompat.Api26Impl. */
object e {
    @JvmStatic
    fun a(view: View) = view.autofillId
}
