/*
 * Gives short names to kotlinx.serialization descriptor reads and element building. It also
 * provides an interface view of a built descriptor's arrays, and the ENUM and OBJECT kinds as
 * singletons Java can read.
 */
package serial

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

typealias Descriptor = SerialDescriptor
typealias DescriptorBuilder = ClassSerialDescriptorBuilder

/**
 * Adds a required element with no annotations; registering the same name twice in one builder
 * throws IllegalArgumentException.
 */
fun ClassSerialDescriptorBuilder.addElement(name: String, descriptor: SerialDescriptor) = element(name, descriptor)

val SerialDescriptor.name: String get() = serialName
val SerialDescriptor.elementCount: Int get() = elementsCount
/**
 * index runs from 0 to elementCount minus 1.
 */
fun SerialDescriptor.elementName(index: Int): String = getElementName(index)
fun SerialDescriptor.elementAnnotations(index: Int): List<Annotation> = getElementAnnotations(index)

/** `SerialDescriptorImpl` (its arrays are private there). */
interface BuiltDescriptor : SerialDescriptor {
    val typeParameters: Array<SerialDescriptor>
    val elementNames: Array<String>
    val elementDescriptors: Array<SerialDescriptor>
}

object EnumKind { @JvmField val INSTANCE: SerialKind = SerialKind.ENUM }

object ObjectKind { @JvmField val INSTANCE: SerialKind = StructureKind.OBJECT }
