/*
 * Parses a response that carries favorites alongside categories: the card model, updateResult
 * settings, lastUpdated, a list of expense items under favorite and a list of categories. The
 * constructor sends a non-null map through parseResponse; a null map leaves every field null. Base
 * parsing runs first, then each key is converted into its model type.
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

public class FavoriteCategoryData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_FAVORITE = "favorite";
    private static final String KEY_CATEGORY = "category";
    private BudgetSettings updateResult;
    private String lastUpdated;
    private List<ExpenseItem> favorites;
    private List<CategoryInfo> categories;

    public FavoriteCategoryData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    /**
     * Categories can only be set by parsing, whereas favorites has a public setter at the end of
     * the class.
     */
    private void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    public BudgetSettings getUpdateResult() {
        return updateResult;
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

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * favorite and category are converted in separate calls, so the two lists are independent, and
     * nothing here links an expense item to its category.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"), CardInfo.class));
        setUpdateResult(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT), BudgetSettings.class));
        setLastUpdated(jsonMap.getString(KEY_LAST_UPDATED));
        setFavorites(ModelConverter.convertList(jsonMap.getJsonMapList(KEY_FAVORITE),
                ExpenseItem.class));
        setCategories(
                ModelConverter.convertList(jsonMap.getJsonMapList(KEY_CATEGORY), CategoryInfo.class));
    }

    /**
     * Public, unlike setCategories, so callers may swap the favorites list after parsing.
     */
    public void setFavorites(List<ExpenseItem> favorites) {
        this.favorites = favorites;
    }
}
