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
)
