@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import androidx.compose.ui.unit.pack

object Common {
    /** TextUnitKt.pack: the packed TextUnit of a value in a unit type. */
    fun textUnitOf(v: Float, type: Long): Long = pack(type, v).packedValue
}
