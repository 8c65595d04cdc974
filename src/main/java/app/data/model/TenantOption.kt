package app.data.model

import kotlinx.serialization.Serializable

/**
 * All three fields are required and none has a default, so a tenant entry with a missing key fails
 * to deserialize.
 */
@Serializable
data class TenantOption(
    val tenantId: String,
    val tenantName: String,
    val role: String,
) {
    /** The decoder's constructor: bit i of [seen] is set when element i was in the input. */
    constructor(seen: Int, tenantId: String?, tenantName: String?, role: String?) : this(checkSeen(seen, 7, serializer().descriptor, tenantId)!!, tenantName!!, role!!)
}
