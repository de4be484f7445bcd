/*
 * Sends the base request fields together with month update entries and three timestamps (category,
 * enthusiasm and graph). Callers fill these through the setters before calling toJsonMap, which
 * extends the parent's map.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import budget.MonthUpdate;
import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class SyncStatusRequest extends RaldeVexRequest {

    private static final String KEY_TARGET_MONTHS = "targetMonths";
    private static final String KEY_CATEGORY_LAST_UPDATED = "categoryLastUpdated";
    private static final String KEY_ENTHUSIASM_LAST_UPDATED = "enthusiasmLastUpdated";
    private static final String KEY_GRAPH_LAST_UPDATED = "graphLastUpdated";
    private List<MonthUpdate> targetMonths;
    private String categoryLastUpdated;
    private String enthusiasmLastUpdated;
    private String graphLastUpdated;

    public SyncStatusRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();

        // As in the other month-based requests, the targetMonths key appears only when the list is
        // non-null and non-empty. Each MonthUpdate is turned into a nested map, in list order.
        if (!CollectionUtils.isEmpty(targetMonths)) {
            List<JsonMap> list = new ArrayList<>();
            for (MonthUpdate u : targetMonths) {
                list.add(u.toJsonMap());
            }
            result.putMapList(KEY_TARGET_MONTHS, list);
        }

        // All three timestamp keys are put on every call, even when their fields are still null.
        // So the map always has these three keys, while targetMonths may be missing.
        result.putString(KEY_CATEGORY_LAST_UPDATED, categoryLastUpdated);
        result.putString(KEY_ENTHUSIASM_LAST_UPDATED, enthusiasmLastUpdated);
        result.putString(KEY_GRAPH_LAST_UPDATED, graphLastUpdated);
        return result;
    }

    public void setCategoryLastUpdated(String data) {
        categoryLastUpdated = data;
    }

    public void setEnthusiasmLastUpdated(String data) {
        enthusiasmLastUpdated = data;
    }

    public void setGraphLastUpdated(String data) {
        graphLastUpdated = data;
    }

    public void setTargetMonths(List<MonthUpdate> targetMonths) {
        this.targetMonths = targetMonths;
    }

}
