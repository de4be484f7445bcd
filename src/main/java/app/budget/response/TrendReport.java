/*
 * Holds a trend response as two lists: monthly entries as MonthlyBreakdown and weekly entries as
 * DailyBreakdown. parseResponse converts both arrays through ModelConverter.convertList. Each
 * element then fills its own MonthlyTotals from its "amount" object.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class TrendReport implements ResponseParser {
    private static final String KEY_MONTHLY = "monthly";
    private static final String KEY_WEEKLY = "weekly";
    private List<MonthlyBreakdown> monthly;
    /**
     * weekly holds DailyBreakdown items, one per day string, not per-week sums.
     */
    private List<DailyBreakdown> weekly;

    public List<MonthlyBreakdown> getMonthly() {
        return monthly;
    }

    public List<DailyBreakdown> getWeekly() {
        return weekly;
    }

    public void setMonthly(List<MonthlyBreakdown> monthly) {
        this.monthly = monthly;
    }

    public void setWeekly(List<DailyBreakdown> weekly) {
        this.weekly = weekly;
    }

    @Override
    public void parseResponse(JsonMap data) {
        // The two lists are converted independently. Each reads only its own key.
        setMonthly(ModelConverter.convertList(data.getJsonMapList(KEY_MONTHLY), MonthlyBreakdown.class));
        setWeekly(ModelConverter.convertList(data.getJsonMapList(KEY_WEEKLY), DailyBreakdown.class));
    }

}
