/*
 * Runs one no-argument callback picked by kind. It records privacy consent, forwards a chosen
 * site, tenant id or web tab to a target callback, or builds a JSON name index for a descriptor.
 * The forwarding branches require target to be a one-argument function, and the last branch reads
 * target as a Descriptor and argument as a JsonFormat. Every branch except the name map returns
 * Unit.
 */
package app.web

import android.content.Context
import androidx.compose.runtime.MutableState
import app.data.model.TenantOption
import app.pelmeto.Site
import app.pelmeto.WebTab
import json.AlternativeNames
import json.JsonFormat
import json.caseInsensitiveEnums
import json.invoke
import jsonimpl.NameIndex
import java.util.Locale
import serial.Descriptor
import serial.EnumKind
import serial.elementAnnotations
import serial.elementCount
import serial.elementName

/** Parameterless action selected by [kind], working on [target] and [argument]. */
class ProviderCallback(val target: Any?, val kind: Int, val argument: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = target as Context
                // apply() writes the consent version asynchronously, and the state flips to true
                // without waiting for that write to finish.
                context.getSharedPreferences("byerisk_privacy_consent", Context.MODE_PRIVATE)
                    .edit().putInt("version", 1).apply()
                (argument as MutableState<Any?>).value = true
                return Unit
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(argument as Site)
                return Unit
            }
            2 -> {
                // Only the tenant's id is passed on, not the whole option.
                val tenantId = (argument as TenantOption).tenantId
                (target as (Any?) -> Any?).invoke(tenantId)
                return Unit
            }
            3 -> {
                (target as (Any?) -> Any?).invoke(argument as WebTab)
                return Unit
            }
            else -> {
                // Builds the map of alternative element names to element indices.
                val map = LinkedHashMap<String, Int>()
                val format = argument as JsonFormat
                val settings = format.configuration
                val descriptor = target as Descriptor
                // Names are lowercased only when the format treats enums case-insensitively and
                // this descriptor is an enum.
                val lowercase = settings.caseInsensitiveEnums && descriptor.kind == EnumKind.INSTANCE
                NameIndex.validate(descriptor, format)
                val count = descriptor.elementCount
                for (index in 0 until count) {
                    val annotations = ArrayList<AlternativeNames>()
                    for (annotation in descriptor.elementAnnotations(index)) {
                        if (annotation is AlternativeNames) {
                            annotations.add(annotation)
                        }
                    }
                    var name: String? = null
                    // Aliases are read only when an element carries exactly one AlternativeNames
                    // annotation; with none or several, alternatives stays null and the aliases
                    // are skipped.
                    val alternatives = if (annotations.size == 1) annotations[0] else null
                    if (alternatives != null) {
                        val aliases = alternatives.names()
                        if (aliases != null) {
                            for (alias in aliases) {
                                var key = alias
                                if (lowercase) {
                                    key = key.lowercase(Locale.ROOT)
                                }
                                NameIndex.put(map, descriptor, key, index)
                            }
                        }
                    }
                    // The element's own name is indexed only in lowercase mode, and otherwise name
                    // stays null. For example, a case-insensitive enum element RED at index 0 with
                    // the alias Crimson adds crimson to 0 and then red to 0, in that insertion
                    // order.
                    if (lowercase) {
                        name = descriptor.elementName(index).lowercase(Locale.ROOT)
                    }
                    if (name != null) {
                        NameIndex.put(map, descriptor, name, index)
                    }
                }
                // An empty result is replaced by the shared emptyMap() rather than returning
                // the new map.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }
}
