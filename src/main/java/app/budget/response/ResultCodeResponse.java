/*
 * Holds only the "resultCode" string read by parseResponse. BudgetSettings uses it for its
 * autoSave object.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class ResultCodeResponse implements ResponseParser {
    private static final String KEY_RESULT_CODE = "resultCode";
    /**
     * The code is kept as a string, and nothing here interprets it.
     */
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setResultCode(data.getString(KEY_RESULT_CODE));
    }
}
