/*
 * Holds one page of monthly comments: the latest and oldest month strings plus a list of
 * MonthComment. parseResponse reads the two bounds as strings and turns the "monthList" array into
 * MonthComment objects through ModelConverter.convertList.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthCommentPage implements ResponseParser {
    private static final String KEY_LATEST_MONTH = "latestMonth";
    private static final String KEY_OLDEST_MONTH = "oldestMonth";
    private static final String KEY_MONTH_LIST = "monthList";
    private List<MonthComment> monthList;
    /**
     * latestMonth and oldestMonth are stored as given. This class never compares them with each
     * other or with the months inside monthList.
     */
    private String latestMonth;
    private String oldestMonth;

    public List<MonthComment> getMonthList() {
        return monthList;
    }

    public String getLatestMonth() {
        return latestMonth;
    }

    public String getOldestMonth() {
        return oldestMonth;
    }

    public void setMonthList(List<MonthComment> monthList) {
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
        // Each map in "monthList" is handed to MonthComment.parseResponse by the converter. The
        // page itself does no filtering or sorting.
        setMonthList(ModelConverter.convertList(data.getJsonMapList(KEY_MONTH_LIST), MonthComment.class));
    }
}
