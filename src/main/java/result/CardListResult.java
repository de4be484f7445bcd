package result;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * 会員のカード一覧取得(memberWebService/getCardList)の結果。
 */
public class CardListResult extends CardDataResult {

    private static final String CARD_LIST_KEY = "cardList";

    private List<CardInfo> cardList = null;

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        cardList = response != null
                ? ModelConverter.convertList(response.getJsonMapList(CARD_LIST_KEY), CardInfo.class) : null;
    }

    /**
     * カード一覧。取得できない場合は null.
     */
    public List<CardInfo> getCardList() {
        return cardList;
    }
}
