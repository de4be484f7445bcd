/*
 * Parses a totals response into the card model, updateResult settings, lastUpdated, a list of date
 * strings and a list of month amounts. The constructor runs parseResponse for a non-null map and
 * leaves all fields null otherwise. After base parsing, dates come straight from getStringList,
 * while totalAmount entries are converted into MonthAmount objects. Both lists have private
 * setters, so only parsing sets them.
 */
package carddata;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;
import app.budget.response.MonthAmount;

public class TotalAmountData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_DATE = "date";
    private static final String KEY_TOTAL_AMOUNT = "totalAmount";
    /**
     * Filled from the totalAmount key. The dates list comes from a separate key, and nothing in
     * this class pairs the two lists by index or checks that their sizes match.
     */
    private List<MonthAmount> totalAmounts;
    private List<String> dates;
    private BudgetSettings updateResult;
    private String lastUpdated;

    public TotalAmountData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    private void setDates(List<String> dates) {
        this.dates = dates;
    }

    private void setTotalAmounts(List<MonthAmount> totalAmounts) {
        this.totalAmounts = totalAmounts;
    }

    public List<String> getDates() {
        return dates;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public List<MonthAmount> getTotalAmounts() {
        return totalAmounts;
    }

    public BudgetSettings getUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(BudgetSettings updateResult) {
        this.updateResult = updateResult;
    }

    /**
     * Every field is reassigned on each call, so a second parse fully replaces the first.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"), CardInfo.class));
        setUpdateResult(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT), BudgetSettings.class));
        setLastUpdated(jsonMap.getString(KEY_LAST_UPDATED));
        setDates(jsonMap.getStringList(KEY_DATE));
        setTotalAmounts(ModelConverter.convertList(jsonMap.getJsonMapList(KEY_TOTAL_AMOUNT),
                MonthAmount.class));
    }
}
