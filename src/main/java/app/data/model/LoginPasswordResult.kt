package app.data.model

import kotlinx.serialization.Serializable

/**
 * token is required, so deserialization fails when the key is missing.
 */
@Serializable
data class LoginPasswordResult(val token: String)
