/*
 * Builds a descriptor of the given kind and spreads typeParameters as varargs. builder receives
 * the element builder as its one argument, and its return value is discarded.
 */
package serialbuild

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object DescriptorFactory {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun build(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (Any?) -> Any?): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters) { builder(this) }
}
