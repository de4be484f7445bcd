/*
 * Holds the amounts for one period: total, cash, card and other as raw strings, plus a category
 * list of CategoryAmount. MonthlyBreakdown and DailyBreakdown both fill theirs from an "amount"
 * object through convertItem, which calls this parseResponse.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthlyTotals implements ResponseParser {
    private static final String KEY_TOTAL = "total";
    private static final String KEY_CASH = "cash";
    private static final String KEY_CARD = "card";
    private static final String KEY_OTHER = "other";
    private static final String KEY_CATEGORY = "category";
    /**
     * total, cash, card and other are separate response strings. Nothing here adds them up or
     * checks that total matches the parts.
     */
    private String total;
    private String cash;
    private String card;
    private String other;
    /**
     * The field is named categories, but parseResponse fills it from the "category" key.
     */
    private List<CategoryAmount> categories;

    public String getCard() {
        return card;
    }

    public String getCash() {
        return cash;
    }

    public List<CategoryAmount> getCategories() {
        return categories;
    }

    public String getOther() {
        return other;
    }

    public String getTotal() {
        return total;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCategories(List<CategoryAmount> categories) {
        this.categories = categories;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setTotal(data.getString(KEY_TOTAL));
        setCash(data.getString(KEY_CASH));
        setCard(data.getString(KEY_CARD));
        setOther(data.getString(KEY_OTHER));
        // Each entry of the "category" array becomes one CategoryAmount holding a category id and
        // an amount.
        setCategories(ModelConverter.convertList(data.getJsonMapList(KEY_CATEGORY), CategoryAmount.class));
    }

}
