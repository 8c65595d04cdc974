/*
 * Provides two static helpers: a KClass's qualified name, which is null for local and anonymous
 * classes, and a TextUnit packed from a value and a unit type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import androidx.compose.ui.unit.pack
import kotlin.reflect.KClass

object Common {
    @JvmStatic fun canonicalName(clazz: KClass<*>): String? = clazz.qualifiedName
    /** TextUnitKt.pack: the packed TextUnit of a value in a unit type. */
    @JvmStatic fun textUnitOf(value: Float, type: Long): Long = pack(type, value).packedValue
}
