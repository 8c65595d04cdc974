package app.data.model

import kotlinx.serialization.Serializable

/**
 * token is required, so deserialization fails when the key is missing.
 */
@Serializable
data class SelectTenantResult(val token: String) {
    /** The decoder's constructor: [seen] bit 1 is set when token was in the input. */
    constructor(token: String?, seen: Int) : this(checkSeen(seen, 1, serializer().descriptor, token)!!)
}
