package jp.co.renvelia.card_app.android.data.enaviregistration;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 概要:利用明細Web切替同意の説明文.
 */

public class BelrifenWebStatementExplanation extends BaseResult {

    // 説明文
    private static final String WEB_STATEMENT_AGREEMENT_EXPLANATION_KEY = "webStatementAgreementExplanation";

    /**
     * 説明文.
     */
    private String webStatementAgreementExplanation;

    /**
     * Setter.
     * 説明文
     *
     * @param webStatementAgreementExplanation 説明文
     */
    private void setWebStatementAgreementExplanation(String webStatementAgreementExplanation) {
        this.webStatementAgreementExplanation = webStatementAgreementExplanation;
    }

    /**
     * 説明文を返す。
     *
     * @return 説明文
     */
    public String getWebStatementAgreementExplanation() {
        return webStatementAgreementExplanation;
    }

    /**
     * パース.
     */
    @Override
    public void parseResponse(JsonMap response) {
        // The map here is the nested object decoded from the teamsite string in
        // BelrifenRegistrationData2. Only webStatementAgreementExplanation is read from it.
        setWebStatementAgreementExplanation(response.getString(WEB_STATEMENT_AGREEMENT_EXPLANATION_KEY));
    }
}
