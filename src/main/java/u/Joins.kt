@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u

import androidx.compose.foundation.text.ceilToIntPx

object W_2 {
    @JvmStatic
    fun n(value: Float): Int = value.ceilToIntPx()
}
