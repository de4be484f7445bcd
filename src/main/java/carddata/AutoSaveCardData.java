/*
 * Parses a response map into the card model plus an autoSave string and an updateResult settings
 * object. The constructor hands a non-null map to parseResponse, which runs the base parsing and
 * then fills each field. With a null map every field stays null.
 */
package carddata;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;

public class AutoSaveCardData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";
    private static final String KEY_AUTO_SAVE = "autoSave";

    private String autoSave;
    private BudgetSettings updateResult;

    public AutoSaveCardData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    public String getAutoSave() {
        return autoSave;
    }

    public BudgetSettings getUpdateResult() {
        return updateResult;
    }

    public void setAutoSave(String autoSave) {
        this.autoSave = autoSave;
    }

    public void setUpdateResult(BudgetSettings updateResult) {
        this.updateResult = updateResult;
    }

    /**
     * Base parsing runs first. Calling this again on an existing object overwrites the card model,
     * updateResult and autoSave with whatever the new map holds.
     */
    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);

        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"),
                CardInfo.class));

        setUpdateResult(ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT),
                BudgetSettings.class));

        setAutoSave(jsonMap.getString(KEY_AUTO_SAVE));
    }
}
