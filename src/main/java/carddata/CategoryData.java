/*
 * Parses a category response into the card model, updateResult settings, a lastUpdated string and
 * a list of categories. The constructor calls parseResponse only for a non-null map, so a null map
 * leaves every field null. parseResponse runs base parsing first, then reads each key in turn and
 * stores the converted value.
 */
package carddata;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;
import app.budget.response.CategoryInfo;

public class CategoryData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_CATEGORY = "category";
    private String lastUpdated;
    private BudgetSettings updateResult;
    private List<CategoryInfo> categories;

    public CategoryData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    /**
     * Private, so only parseResponse sets the category list, while lastUpdated and updateResult
     * also have public setters.
     */
    private void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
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

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    /**
     * A second call on the same object reassigns every field, so a list returned earlier by
     * getCategories is no longer the one this object holds.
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
    }
}
