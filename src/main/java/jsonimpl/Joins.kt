/*
 * Exposes internal kotlinx.serialization JSON helpers: writing a string as a quoted, escaped JSON
 * literal, finding a descriptor's naming strategy, and adding a name to a name-to-index map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jsonimpl

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.json.internal.printQuoted

object JsonQuoting {
    @JvmStatic fun appendQuoted(builder: StringBuilder, value: String) = builder.printQuoted(value)
}

/** buildDeserializationNamesMap's helpers: the naming strategy lookup and `putOrThrow`. */
object NameIndex {
    @JvmStatic fun validate(descriptor: SerialDescriptor, json: Json) = descriptor.namingStrategy(json)

    @JvmStatic fun put(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        // Any name already present throws, even one mapped to the same index; the message names
        // both elements and the descriptor.
        if (name in map) {
            throw SerializationException("The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity ${descriptor.getElementName(map.getValue(name))} in $descriptor")
        }
        // Added only after the check, so a throw leaves the map unchanged.
        map[name] = index
    }
}
