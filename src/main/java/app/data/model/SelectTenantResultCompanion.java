/*
 * Returns the one shared serializer instance for SelectTenantResult values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class SelectTenantResultCompanion {
    public final KSerializer serializer() {
        return SelectTenantResultSerializer.INSTANCE;
    }
}
