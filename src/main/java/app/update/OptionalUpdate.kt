/*
 * Update state for a release newer than the current version but not required; equals and hashCode
 * depend only on release, so equal releases give equal states.
 */
package app.update

import app.data.model.AppRelease

class OptionalUpdate(
        val release: AppRelease
) : UpdateState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalUpdate) return false

        if (release != other.release) return false

        return true
    }

    override fun hashCode(): Int {
        return release.hashCode()
    }

    override fun toString(): String {
        return "Optional(release=$release)"
    }
}
