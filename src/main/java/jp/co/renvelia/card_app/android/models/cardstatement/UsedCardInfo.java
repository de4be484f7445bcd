/*
 * Holds five string fields describing one used card, read from a JsonMap. Fields are assigned only
 * in parseResponse, so every getter returns null until that method runs. CardStatement fills its
 * two used-card lists by passing those JSON lists with this class to ModelConverter.convertList.
 */
package jp.co.renvelia.card_app.android.models.cardstatement;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class UsedCardInfo extends BaseResult implements CardStatementItem {
    private static final String INDEX_KEY = "index";
    private static final String CARD_DIVISION_KEY = "cardDivision";
    private static final String CARD_DIGIT_KEY = "cardDigit";
    private static final String TOTAL_USED_AMOUNT_KEY = "totalUsedAmount";
    private static final String USER_NAME_KEY = "userName";

    private String index;
    private String cardDivision;
    private String cardDigit;
    private String totalUsedAmount;
    private String userName;

    public String getCardDigit() {
        return cardDigit;
    }

    public String getCardDivision() {
        return cardDivision;
    }

    public String getIndex() {
        return index;
    }

    public String getTotalUsedAmount() {
        return totalUsedAmount;
    }

    public String getUserName() {
        return userName;
    }


    @Override
    public void parseResponse(JsonMap jsonMap) {
        // Every call replaces all five fields with the map's values for their keys.
        this.index = jsonMap.getString(INDEX_KEY);
        this.cardDivision = jsonMap.getString(CARD_DIVISION_KEY);
        this.cardDigit = jsonMap.getString(CARD_DIGIT_KEY);
        this.totalUsedAmount = jsonMap.getString(TOTAL_USED_AMOUNT_KEY);
        this.userName = jsonMap.getString(USER_NAME_KEY);
    }
}
