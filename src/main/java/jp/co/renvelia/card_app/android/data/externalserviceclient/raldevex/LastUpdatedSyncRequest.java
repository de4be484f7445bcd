/*
 * Sends the base request fields plus a single lastUpdated timestamp, added to the map the parent
 * class builds.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class LastUpdatedSyncRequest extends RaldeVexRequest {

    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private String lastUpdated;

    public LastUpdatedSyncRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();
        // This key is put on every call, with null if setLastUpdated was never called.
        result.putString(KEY_LAST_UPDATED, lastUpdated);
        return result;
    }

    public void setLastUpdated(String date) {
        lastUpdated = date;
    }

}
