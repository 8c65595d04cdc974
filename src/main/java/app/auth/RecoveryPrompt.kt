/*
 * Pairs a recovery token with an optional deletedAt from NeedsRecovery.
 */
package app.auth

data class RecoveryPrompt(val recoveryToken: String, val deletedAt: String?)
