/*
 * Parses the revolving setting status response. After the CardDataResult parsing, it stores the
 * cardData object, converted to CardInfo, as the card model and keeps autoRevoStatus as a raw
 * string.
 */
package jp.co.renvelia.card_app.android.data.card.revolving;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * 概要:リボ払い_リボ設定状況.
 */

public class RevolvingStatus extends CardDataResult {
    // リボのステータス
    private static final String AUTO_REVO_STATUS_KEY = "autoRevoStatus";

    /**
     * ステータス.
     */
    private String status;

    /**
     * ステータスを返却します.
     *
     * @return ステータス
     */
    public String getStatus() {
        return status;
    }

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);

        CardInfo cardModel = ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class);
        setCardModel(cardModel);
        // The status is not interpreted or checked against known values here; getStatus returns it
        // exactly as received.
        status = response.getString(AUTO_REVO_STATUS_KEY);

    }
}
