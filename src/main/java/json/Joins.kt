/*
 * Names Json, JsonNames and the case-insensitive enum flag, and supplies a SerialDescriptor that
 * builds its real descriptor on first use. Every overridden member forwards to that descriptor, so
 * deferred runs on the first member read and never again.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNames

typealias JsonFormat = Json
typealias AlternativeNames = JsonNames

val JsonConfiguration.caseInsensitiveEnums: Boolean get() = decodeEnumsCaseInsensitive
/** `names()` on the annotation's `names` array. */
operator fun Array<out String>.invoke(): Array<out String> = this

/** The descriptor that [deferred] gives, made on first use (JsonElementSerializers' private `defer`). */
class DeferredDescriptor(private val deferred: () -> Any?) : SerialDescriptor {
    /**
     * The default lazy is synchronized, so concurrent first reads still call deferred only once. A
     * result that is not a SerialDescriptor throws ClassCastException here.
     */
    private val original by lazy { deferred() as SerialDescriptor }
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
