package transfer;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * キャッシング振込依頼の結果。受付できない期間のエラーでは、その開始日と終了日を返す。
 */
public class CashAdvanceTransferResult extends BaseResult {

    private static final String START_DATE_KEY = "startDate";
    private static final String END_DATE_KEY = "endDate";

    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        startDate = response.getString(START_DATE_KEY);
        endDate = response.getString(END_DATE_KEY);
    }
}
