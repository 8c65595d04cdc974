/*
 * Returns the one shared serializer instance for AppRelease values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class AppReleaseCompanion {
    public final KSerializer serializer() {
        return AppReleaseSerializer.INSTANCE;
    }
}
