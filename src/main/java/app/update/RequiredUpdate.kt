/*
 * Update state for a release whose minSupportedVersionCode exceeds the current version; equals and
 * hashCode depend only on release, so equal releases give equal states.
 */
package app.update

import app.data.model.AppRelease

class RequiredUpdate(
        val release: AppRelease
) : UpdateState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredUpdate) return false

        if (release != other.release) return false

        return true
    }

    override fun hashCode(): Int {
        return release.hashCode()
    }

    override fun toString(): String {
        return "Required(release=$release)"
    }
}
