/*
 * AuthState for an account that must be recovered, with its token and deletion time.
 */
package app.data.model

data class NeedsRecovery(
    val recoveryToken: String,
    val deletedAt: String?,
) : AuthState
