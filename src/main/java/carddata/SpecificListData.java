/*
 * Parses a response whose specific entry is a list of expense records, together with the card
 * model, updateResult settings, lastUpdated, categories and favorites. The constructor calls
 * parseResponse only for a non-null map and leaves every field null otherwise. parseResponse runs
 * base parsing first, then converts each entry: specific, category and favorite through list
 * conversion, and updateResult and cardData through single-item conversion.
 */
package carddata;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;
import app.budget.response.CategoryInfo;
import app.budget.response.ExpenseItem;
import app.budget.response.ExpenseRecord;

public class SpecificListData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_SPECIFIC = "specific";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_FAVORITE = "favorite";
    private String lastUpdated;
    private List<ExpenseRecord> specificList;
    private List<CategoryInfo> categories;
    private List<ExpenseItem> favorites;
    private BudgetSettings updateResult;

    public SpecificListData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    /**
     * The three list setters are private, so only parseResponse replaces the record, category and
     * favorite lists.
     */
    private void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    private void setFavorites(List<ExpenseItem> favorites) {
        this.favorites = favorites;
    }

    private void setSpecificList(List<ExpenseRecord> specificList) {
        this.specificList = specificList;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setUpdateResult(BudgetSettings updateResult) {
        this.updateResult = updateResult;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public List<ExpenseItem> getFavorites() {

        return favorites;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<ExpenseRecord> getSpecificList() {
        return specificList;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Reads the same specific key as SpecificData but as a list, so the two classes expect
     * different shapes under that key in the responses they parse.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"), CardInfo.class));
        setUpdateResult(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT), BudgetSettings.class));
        setLastUpdated(jsonMap.getString(KEY_LAST_UPDATED));
        setSpecificList(ModelConverter.convertList(jsonMap.getJsonMapList(KEY_SPECIFIC),
                ExpenseRecord.class));
        setCategories(
                ModelConverter.convertList(jsonMap.getJsonMapList(KEY_CATEGORY), CategoryInfo.class));
        setFavorites(
                ModelConverter.convertList(jsonMap.getJsonMapList(KEY_FAVORITE), ExpenseItem.class));
    }

    /**
     * updateResult also has a public setter, so callers may replace it after parsing.
     */
    public BudgetSettings getUpdateResult() {
        return updateResult;
    }
}
