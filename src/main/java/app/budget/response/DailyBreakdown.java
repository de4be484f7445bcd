/*
 * Holds one day's entry: the day string plus a MonthlyTotals object holding the amounts for that
 * day. TrendReport builds its weekly list from these.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class DailyBreakdown implements ResponseParser {
    private static final String KEY_DAY = "day";
    private static final String KEY_AMOUNT = "amount";
    private String day;
    /**
     * Although the key is "amount", its value is an object, which parseResponse turns into
     * MonthlyTotals through convertItem rather than keeping it as a string.
     */
    private MonthlyTotals totals;

    public String getDay() {
        return day;
    }

    public MonthlyTotals getTotals() {
        return totals;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTotals(MonthlyTotals totals) {
        this.totals = totals;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setDay(data.getString(KEY_DAY));
        setTotals(ModelConverter.convertItem(data.getJsonMap(KEY_AMOUNT), MonthlyTotals.class));
    }

}
