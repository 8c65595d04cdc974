/*
 * Represents the logged-in AuthState with one flag for whether the user is new. Equality, hash and
 * text all follow that flag alone, so two instances with the same flag compare equal.
 */
package app.data.model;

public final class LoggedIn implements AuthState {
    public final boolean isNewUser;

    public LoggedIn(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LoggedIn) && this.isNewUser == ((LoggedIn) other).isNewUser;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNewUser);
    }

    @Override
    public final String toString() {
        return "LoggedIn(isNewUser=" + this.isNewUser + ")";
    }
}
