/*
 * Holds one page of monthly summaries: latest and oldest month strings plus a list of
 * MonthCategoryTotal. It uses the same three keys as the comment and statement pages. Only the
 * element type made by ModelConverter.convertList differs, so each page class matches one kind of
 * response.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthSummaryPage implements ResponseParser {
    private static final String KEY_LATEST_MONTH = "latestMonth";
    private static final String KEY_OLDEST_MONTH = "oldestMonth";
    private static final String KEY_MONTH_LIST = "monthList";
    private List<MonthCategoryTotal> monthList;
    private String latestMonth;
    /**
     * latestMonth and oldestMonth are kept exactly as read, and this class does not compare or
     * sort them.
     */
    private String oldestMonth;

    public List<MonthCategoryTotal> getMonthList() {
        return monthList;
    }

    public String getLatestMonth() {
        return latestMonth;
    }

    public String getOldestMonth() {
        return oldestMonth;
    }

    public void setMonthList(List<MonthCategoryTotal> monthList) {
        this.monthList = monthList;
    }

    public void setLatestMonth(String latestMonth) {
        this.latestMonth = latestMonth;
    }

    public void setOldestMonth(String oldestMonth) {
        this.oldestMonth = oldestMonth;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setLatestMonth(data.getString(KEY_LATEST_MONTH));
        setOldestMonth(data.getString(KEY_OLDEST_MONTH));
        // Each MonthCategoryTotal built here has a null label until a caller sets one.
        setMonthList(ModelConverter.convertList(data.getJsonMapList(KEY_MONTH_LIST), MonthCategoryTotal.class));
    }

}
