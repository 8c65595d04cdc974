/*
 * Shares one cache, c_2.a, that keeps the last built LocaleList beside the platform list it came
 * from. b and c start null, so nothing is cached until a list is stored.
 */
@file:Suppress("CONFLICTING_OVERLOADS")

package H0

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

typealias a_2 = Locale
typealias b_2 = LocaleList

/**
 * The platform locale cache of ui-text (AndroidLocaleDelegateAPI24): the last LocaleList built ([b]), the
 * platform list it came from ([c]) and the lock guarding both ([d]).
 */
class c_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField val d: Any = Any()

    companion object {
        @JvmField val a = c_2()
    }
}
