package app.api

import kotlinx.serialization.Serializable

/** The envelope of every backend answer. */
@Serializable
data class ApiResponse<T>(val success: Boolean, val data: T? = null, val error: String? = null)
