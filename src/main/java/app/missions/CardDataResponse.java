/*
 * Result type whose parseResponse runs the CardDataResult base parsing and then converts the
 * reply's cardData object into a CardInfo stored as the card model.
 */
package app.missions;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * カード情報を含むレスポンスデータ
 */
public class CardDataResponse extends CardDataResult {
    /**
     * レスポンスデータを登録します。
     *
     * @param response レスポンスデータ
     */
    @Override
    public void parseResponse(JsonMap response) {
        // Base parsing runs first, so the shared result fields are set before the card data is
        // converted.
        super.parseResponse(response);

        // カード情報
        setCardModel(ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class));
    }
}
