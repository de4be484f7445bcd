/*
 * Holds only the card model. A non-null map goes to parseResponse, which runs the base parsing and
 * then sets the model from the cardData entry; a null map leaves the model unset.
 */
package carddata;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

 public class CardData extends CardDataResult {

    public CardData(JsonMap jsonMap) {
        if (jsonMap != null) {
            parseResponse(jsonMap);
        }
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);

        setCardModel(ModelConverter.convertItem(jsonMap.getJsonMap("cardData"),
                CardInfo.class));
    }
}
