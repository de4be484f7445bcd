/*
 * Builds a JSON payload from the token fields returned by buildJsonMap plus one schemaVersion
 * number.
 */
package app.tablesync;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class SchemaInfo extends AuthenticatedServiceClient {

    private static final String SCHEMA_VERSION_KEY = "schemaVersion";

    /**
     * Starts at 0, so toJsonMap sends 0 unless setSchemaVersion was called first.
     */
    private int schemaVersion = 0;

    @Override
    public JsonMap toJsonMap() {
        JsonMap payload = buildJsonMap(TokenField.values());
        // The int widens to long for putLong without loss.
        payload.putLong(SCHEMA_VERSION_KEY, schemaVersion);
        return payload;
    }

    public int getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(final int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }
}
