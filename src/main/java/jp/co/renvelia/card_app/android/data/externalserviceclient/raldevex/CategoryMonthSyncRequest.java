/*
 * Sends the base request fields plus month update entries and a category timestamp. Callers fill
 * the fields through the setters and then call toJsonMap, which adds this class's keys to the map
 * that RaldeVexRequest builds.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import budget.MonthUpdate;
import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CategoryMonthSyncRequest extends RaldeVexRequest {

    private static final String KEY_TARGET_MONTHS = "targetMonths";
    private static final String KEY_CATEGORY_LAST_UPDATED = "categoryLastUpdated";
    private List<MonthUpdate> targetMonths;
    private String categoryLastUpdated;

    public CategoryMonthSyncRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();

        // The targetMonths key is written only when the list has at least one entry, so a null or
        // empty list leaves the key out. Each MonthUpdate is turned into its own nested map, in
        // list order.
        if (!CollectionUtils.isEmpty(targetMonths)) {
            List<JsonMap> list = new ArrayList<>();
            for (MonthUpdate u : targetMonths) {
                list.add(u.toJsonMap());
            }
            result.putMapList(KEY_TARGET_MONTHS, list);
        }
        // Unlike targetMonths, this key is always put, even if setCategoryLastUpdated was never
        // called and the field is still null.
        result.putString(KEY_CATEGORY_LAST_UPDATED, categoryLastUpdated);
        return result;
    }

    public void setCategoryLastUpdated(String date) {
        categoryLastUpdated = date;
    }

    public void setTargetMonths(List<MonthUpdate> targetMonths) {
        this.targetMonths = targetMonths;
    }

}
