/*
 * AuthState asking the user to pick one of the listed tenants using selectionToken.
 */
package app.data.model

data class NeedsTenantSelect(
    val selectionToken: String,
    val tenants: List<TenantOption>,
) : AuthState
