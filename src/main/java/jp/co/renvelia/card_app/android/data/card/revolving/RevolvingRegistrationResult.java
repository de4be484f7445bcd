package jp.co.renvelia.card_app.android.data.card.revolving;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * リボ払い変更登録(revolvingWebService/registerRevolving)の結果。
 * 変更した明細の件数と金額、自動リボの案内の表示有無を持つ。
 */
public class RevolvingRegistrationResult extends CardDataResult {

    private static final String STATEMENT_COUNT_KEY = "statementCount";
    private static final String CHANGED_AMOUNT_KEY = "revolvingPaymentChangedAmount";
    private static final String MITE_VAN_DISPLAY_FLAG_KEY = "miteVanDisplayFlag";
    private static final String FLAG_ON = "1";

    private String statementCount;
    private String changedAmount;
    private boolean miteVanAvailable;

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        if (response == null) {
            return;
        }
        statementCount = response.getString(STATEMENT_COUNT_KEY);
        changedAmount = response.getString(CHANGED_AMOUNT_KEY);
        miteVanAvailable = FLAG_ON.equals(response.getString(MITE_VAN_DISPLAY_FLAG_KEY));
    }

    /** 変更した明細の件数 */
    public String getStatementCount() {
        return statementCount;
    }

    /** 変更した金額(3桁区切りの表示形式) */
    public String getChangedAmount() {
        return StringUtils.formatAmount(changedAmount);
    }

    /** 自動リボ(ミテバン)の案内を表示する場合に true */
    public boolean isMiteVanAvailable() {
        return miteVanAvailable;
    }
}
