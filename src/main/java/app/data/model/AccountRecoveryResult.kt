package app.data.model

import kotlinx.serialization.Serializable

/**
 * Both fields are optional, and keys missing from the JSON become null.
 */
@Serializable
data class AccountRecoveryResult(
    val token: String? = null,
    val isNewUser: Boolean? = null,
)
