package app.data.model

import kotlinx.serialization.Serializable

/**
 * Both fields are optional, and keys missing from the JSON become null.
 */
@Serializable
data class AccountRecoveryResult(
    val token: String? = null,
    val isNewUser: Boolean? = null,
) {
    /** The decoder's constructor: bit i of [seen] is set when element i was in the input. */
    constructor(seen: Int, token: String?, isNewUser: Boolean?) : this(if (seen and 1 != 0) token else null, if (seen and 2 != 0) isNewUser else null)
}
