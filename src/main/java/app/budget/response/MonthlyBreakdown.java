/*
 * Holds one month string with its MonthlyTotals. TrendReport builds its monthly list from this
 * type.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthlyBreakdown implements ResponseParser {
    private static final String KEY_MONTH = "month";
    private static final String KEY_AMOUNT = "amount";
    private String month;
    /**
     * totals comes from the "amount" key, whose value is an object that convertItem turns into
     * MonthlyTotals. The same pattern is used in DailyBreakdown.
     */
    private MonthlyTotals totals;

    public MonthlyTotals getTotals() {
        return totals;
    }

    public String getMonth() {
        return month;
    }

    public void setTotals(MonthlyTotals totals) {
        this.totals = totals;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setMonth(data.getString(KEY_MONTH));
        setTotals(ModelConverter.convertItem(data.getJsonMap(KEY_AMOUNT), MonthlyTotals.class));
    }
}
