package app.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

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
) {
    /** The decoder's constructor; absent elements are null like their defaults. */
    constructor(seen: Int, token: String?, isNewUser: Boolean?, isDeletedAccount: Boolean?, deletedAt: String?, recoveryToken: String?, requiresTenantSelect: Boolean?, selectionToken: String?, tenants: List<TenantOption>?) :
        this(token, isNewUser, isDeletedAccount, deletedAt, recoveryToken, requiresTenantSelect, selectionToken, tenants)

    companion object {
        /** Serializers of the elements that need one of their own (only tenants, index 7). */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, null, ListSerializer(TenantOption.serializer()))
    }
}
