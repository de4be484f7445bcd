/*
 * Parses a budget-category response into the card model, updateResult settings, a lastUpdated
 * string, a category list and a month summary under budget. The constructor passes a non-null map
 * to parseResponse, which runs the base parsing first and then fills the fields one key at a time;
 * a null map leaves them all null. categories and budget have private setters, so outside code can
 * only read them, and they change only through parsing.
 */
package carddata;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;
import app.budget.response.CategoryInfo;
import app.budget.response.MonthSummaryPage;

public class BudgetCategoryData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_BUDGET = "budget";
    private BudgetSettings updateResult;
    private String lastUpdated;
    private List<CategoryInfo> categories;
    private MonthSummaryPage budget;

    public BudgetCategoryData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    /**
     * Private, so only parseResponse replaces the category list; getCategories hands out this same
     * list reference.
     */
    private void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    private void setBudget(MonthSummaryPage budget) {
        this.budget = budget;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public MonthSummaryPage getBudget() {
        return budget;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public BudgetSettings getUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(BudgetSettings updateResult) {
        this.updateResult = updateResult;
    }

    /**
     * Fields are filled in the order of the keys below. The card data key is written as a literal
     * rather than a constant, with the same spelling used by every class in this package.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"), CardInfo.class));
        setUpdateResult(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT), BudgetSettings.class));
        setLastUpdated(jsonMap.getString(KEY_LAST_UPDATED));
        setCategories(
                ModelConverter.convertList(jsonMap.getJsonMapList(KEY_CATEGORY), CategoryInfo.class));
        setBudget(ModelConverter.convertItem(jsonMap.getJsonMap(KEY_BUDGET), MonthSummaryPage.class));
    }
}
