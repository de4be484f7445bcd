/*
 * Sends the base request fields plus one favorite timestamp, added after the map from the parent
 * class is built.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class FavoriteSyncRequest extends RaldeVexRequest {

    private static final String KEY_FAVORITE_LAST_UPDATED = "favoriteLastUpdated";
    private String favoriteLastUpdated;

    public FavoriteSyncRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();
        // This key is put on every call; if setFavoriteLastUpdated was never called, the stored
        // value is null.
        result.putString(KEY_FAVORITE_LAST_UPDATED, favoriteLastUpdated);
        return result;
    }

    public void setFavoriteLastUpdated(String date) {
        favoriteLastUpdated = date;
    }

}
