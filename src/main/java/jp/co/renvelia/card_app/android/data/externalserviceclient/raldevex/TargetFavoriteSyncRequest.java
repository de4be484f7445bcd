/*
 * Sends month update entries plus category and favorite timestamps, on top of the base request
 * fields. It is the only request here with getters for its timestamps, so callers can read back
 * the values they set.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import budget.MonthUpdate;
import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class TargetFavoriteSyncRequest extends RaldeVexRequest {

    private static final String KEY_TARGET_MONTHS = "targetMonths";
    private static final String KEY_CATEGORY_LAST_UPDATED = "categoryLastUpdated";
    private static final String KEY_FAVORITE_LAST_UPDATED = "favoriteLastUpdated";
    private List<MonthUpdate> targetMonths;
    private String categoryLastUpdated;
    private String favoriteLastUpdated;

    public TargetFavoriteSyncRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();

        // The targetMonths key is left out when the list is null or empty. Otherwise each
        // MonthUpdate becomes one nested map, kept in list order.
        if (!CollectionUtils.isEmpty(targetMonths)) {
            List<JsonMap> list = new ArrayList<>();
            for (MonthUpdate u : targetMonths) {
                list.add(u.toJsonMap());
            }
            result.putMapList(KEY_TARGET_MONTHS, list);
        }

        // Both timestamp keys are put on every call, with null for any timestamp whose setter was
        // never called.
        result.putString(KEY_CATEGORY_LAST_UPDATED, categoryLastUpdated);
        result.putString(KEY_FAVORITE_LAST_UPDATED, favoriteLastUpdated);
        return result;
    }

    /**
     * Returns the value last passed to setCategoryLastUpdated, or null if none was set.
     */
    public String getCategoryLastUpdated() { return categoryLastUpdated; }

    public String getFavoriteLastUpdated() { return favoriteLastUpdated; }

    public void setCategoryLastUpdated(String date) {
        categoryLastUpdated = date;
    }

    public void setFavoriteLastUpdated(String date) {
        favoriteLastUpdated = date;
    }

    public void setTargetMonths(List<MonthUpdate> targetMonths) {
        this.targetMonths = targetMonths;
    }

}
