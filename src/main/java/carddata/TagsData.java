/*
 * Parses a tags response into the card model, updateResult settings, a lastUpdated string and a
 * list of tag strings. The constructor parses only a non-null map; with null every field stays
 * null. Tags are read directly as strings with getStringList, with no model conversion, and their
 * setter is private, so only parsing sets them.
 */
package carddata;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;

public class TagsData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_LAST_UPDATED = "lastUpdated";
    private static final String KEY_TAGS = "tags";
    private String lastUpdated;
    private BudgetSettings updateResult;
    private List<String> tags;

    public TagsData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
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

    public List<String> getTags() {
        return tags;
    }

    private void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Base parsing runs first, then the card data and the three keyed entries in order. Each call
     * overwrites its field, so reparsing replaces earlier values.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"), CardInfo.class));
        setUpdateResult(
                ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT), BudgetSettings.class));
        setLastUpdated(jsonMap.getString(KEY_LAST_UPDATED));
        setTags(jsonMap.getStringList(KEY_TAGS));
    }
}
