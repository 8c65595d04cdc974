/*
 * Supplies, per kind, the descriptor of one JSON element serializer as a no-argument function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/** The deferred descriptors of JsonElementSerializer: 3 primitive, 4 null, 5 literal, 6 object, else array. */
class IndexedAction(private val kind: Int) : () -> SerialDescriptor {
    /**
     * Kinds outside 3 to 6, such as 0 or 7, all fall through to the array descriptor.
     */
    override fun invoke(): SerialDescriptor = when (kind) {
        3 -> JsonPrimitiveSerializer.descriptor
        4 -> JsonNullSerializer.descriptor
        5 -> JsonLiteralSerializer.descriptor
        6 -> JsonObjectSerializer.descriptor
        else -> JsonArraySerializer.descriptor
    }
}
