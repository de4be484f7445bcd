/*
 * Parses the response of a revolving-setting update. After the CardDataResult parsing, it converts
 * the cardData object into a CardInfo stored as the card model and reads the update flag.
 * getUpdatedInfo exposes that same card model.
 */
package jp.co.renvelia.card_app.android.data.card.revolving;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
* 概要:リボ設定(サブスク)共通情報.
*/

public class RevolvingCardData extends CardDataResult {
    /** サーバでカードのリボ設定が更新された場合に "1" */
    private static final String UPDATED_FLAG_KEY = "updatedFlag";

    private boolean updated;

    public boolean isUpdated() {
        return updated;
    }

    /**
     * 更新後のカード情報(応答の cardData)。
     */
    public CardInfo getUpdatedInfo() {
        return getCardModel();
    }

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);

        CardInfo cardModel = ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class);
        setCardModel(cardModel);
        // Only the exact string "1" sets updated; "0", " 1" or a null value all give false,
        // because equals is called on the literal.
        updated = "1".equals(response.getString(UPDATED_FLAG_KEY));
    }
}
