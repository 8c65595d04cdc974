@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.pack
import kotlin.reflect.KClass

object Common {
    @JvmStatic fun canonicalName(clazz: KClass<*>): String? = clazz.qualifiedName
    @JvmStatic fun textUnitOf(value: Float, type: Long): TextUnit = pack(type, value)
}
