/*
 * Parses a statement-detail response into the card model, updateResult settings, lastUpdated, a
 * single month statement page under specific, a category list and a favorites list. The
 * constructor parses a non-null map at once; a null map leaves all fields null. parseResponse runs
 * the base parsing, then converts each key into its model type in turn. specific, categories and
 * favorites have private setters, so only parsing sets them.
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
import app.budget.response.MonthStatementPage;

public class SpecificData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_SPECIFIC = "specific";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_FAVORITE = "favorite";
    private String lastUpdated;
    private BudgetSettings updateResult;
    private List<CategoryInfo> categories;
    private List<ExpenseItem> favorites;
    /**
     * Holds one statement page. SpecificListData reads the same specific key as a list of records
     * instead.
     */
    private MonthStatementPage specific;

    public SpecificData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    private void setSpecific(MonthStatementPage specific) {
        this.specific = specific;
    }

    private void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    private void setFavorites(List<ExpenseItem> favorites) {
        this.favorites = favorites;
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

    public MonthStatementPage getSpecific() {
        return specific;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * specific is read with getJsonMap as one object, whereas category and favorite are read with
     * getJsonMapList and converted as lists.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"), CardInfo.class));
        setUpdateResult(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT), BudgetSettings.class));
        setLastUpdated(jsonMap.getString(KEY_LAST_UPDATED));
        setSpecific(ModelConverter.convertItem(jsonMap.getJsonMap(KEY_SPECIFIC),
                MonthStatementPage.class));
        setCategories(
                ModelConverter.convertList(jsonMap.getJsonMapList(KEY_CATEGORY), CategoryInfo.class));
        setFavorites(
                ModelConverter.convertList(jsonMap.getJsonMapList(KEY_FAVORITE), ExpenseItem.class));
    }

    /**
     * The public getUpdateResult pairs with the public setUpdateResult, which parseResponse also
     * calls.
     */
    public BudgetSettings getUpdateResult() {
        return updateResult;
    }
}
