/*
 * Reads descriptor element names and descriptors, and computes the library's descriptor hash from
 * a descriptor and its type parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialimpl

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl

/** `ObjectSerializer` (internal there). */
typealias SingletonSerializer = KSerializer<*>
/** `PluginGeneratedSerialDescriptor` (internal there). */
typealias GeneratedDescriptor = SerialDescriptor

/**
 * Names come in index order; for example a two-element descriptor gives [name0, name1], and one
 * with no elements gives an empty list.
 */
val SerialDescriptor.elementNames: List<String> get() = List(elementsCount) { getElementName(it) }
fun SerialDescriptor.elementDescriptor(index: Int): SerialDescriptor = getElementDescriptor(index)

object DescriptorUtils {
    @JvmStatic fun hashOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int = descriptor.hashCodeImpl(typeParameters)
}
