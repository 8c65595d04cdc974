package app.data.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of keys deserializes. The fields match those of
 * NeedsRecovery and NeedsTenantSelect.
 */
@Serializable
data class VerifyOtpResult(
    val token: String? = null,
    val isNewUser: Boolean? = null,
    val isDeletedAccount: Boolean? = null,
    val deletedAt: String? = null,
    val recoveryToken: String? = null,
    val requiresTenantSelect: Boolean? = null,
    val selectionToken: String? = null,
    val tenants: List<TenantOption>? = null,
)
