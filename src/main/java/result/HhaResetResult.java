package result;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 【HHAリセットサービス】の結果. The response carries the result code and the card data of the login.
 */
public class HhaResetResult extends CardDataResult {

    public HhaResetResult(JsonMap response) {
        parseResponse(response);
    }

    public ServiceErrorResult getErrorResult() {
        return getServiceError();
    }
}
