/*
 * Sends the base request fields plus one category timestamp, added after the map from the parent
 * class is built.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CategorySyncRequest extends RaldeVexRequest {

    private static final String KEY_CATEGORY_LAST_UPDATED = "categoryLastUpdated";
    private String categoryLastUpdated;

    public CategorySyncRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();
        // This key is put on every call; if setCategoryLastUpdated was never called, the stored
        // value is null.
        result.putString(KEY_CATEGORY_LAST_UPDATED, categoryLastUpdated);
        return result;
    }

    public void setCategoryLastUpdated(String date) {
        categoryLastUpdated = date;
    }

}
