/*
 * Sends a list of tags together with category and favorite timestamps, added after the base
 * request fields.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import java.util.List;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class TagSyncRequest extends RaldeVexRequest {

    private static final String KEY_TAG = "tag";
    private static final String KEY_CATEGORY_LAST_UPDATED = "categoryLastUpdated";
    private static final String KEY_FAVORITE_LAST_UPDATED = "favoriteLastUpdated";
    private List<String> tags;
    private String categoryLastUpdated;
    private String favoriteLastUpdated;

    public TagSyncRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();

        // Unlike the targetMonths lists in the sibling requests, the tag list has no empty check
        // and is always put, even when null or empty. The two timestamp keys are also put on every
        // call.
        result.putStringList(KEY_TAG, tags);
        result.putString(KEY_CATEGORY_LAST_UPDATED, categoryLastUpdated);
        result.putString(KEY_FAVORITE_LAST_UPDATED, favoriteLastUpdated);
        return result;
    }

    public void setCategoryLastUpdated(String date) {
        categoryLastUpdated = date;
    }

    public void setFavoriteLastUpdated(String date) {
        favoriteLastUpdated = date;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

}
