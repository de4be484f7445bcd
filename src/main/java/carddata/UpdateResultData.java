/*
 * Parses a response that carries only the card model and an updateResult settings object. The
 * constructor parses a non-null map straight away; a null map leaves both unset. parseResponse
 * runs the base parsing first, then converts cardData and updateResult in that order.
 */
package carddata;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

import app.budget.response.BudgetSettings;

public class UpdateResultData extends CardDataResult {
    private static final String KEY_UPDATE_RESULT = "updateResult";

    private BudgetSettings updateResult;

    public UpdateResultData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    public BudgetSettings getUpdateResult() {
        return updateResult;
    }

    /**
     * Public, so callers can replace the parsed settings after construction.
     */
    public void setUpdateResult(BudgetSettings updateResult) {
        this.updateResult = updateResult;
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);

        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"),
                CardInfo.class));

        setUpdateResult(ModelConverter.convertItem(jsonMap.getJsonMap(KEY_UPDATE_RESULT),
                BudgetSettings.class));
    }
}
