package result;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * ご利用可能額取得(creditLimitWebService/getUtilizableLimit)の結果。
 */
public class UtilizableLimitResult extends CardDataResult {

    private static final String SHOPPING_UTILIZABLE_AMOUNT_KEY = "shoppingUtilizableAmount";

    /** ショッピングのご利用可能額 */
    private String availableAmount = null;

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        availableAmount = response != null ? response.getString(SHOPPING_UTILIZABLE_AMOUNT_KEY) : null;
    }

    /**
     * ショッピングのご利用可能額。取得できない場合は null.
     */
    public String getAvailableAmount() {
        return availableAmount;
    }
}
