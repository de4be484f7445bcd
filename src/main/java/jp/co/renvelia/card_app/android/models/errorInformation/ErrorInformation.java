package jp.co.renvelia.card_app.android.models.errorInformation;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 結果コードごとのエラー案内(メッセージ、ボタンの文言、ボタンで開くURL)。
 */
public class ErrorInformation implements ResponseParser {

    private static final String ERROR_CODE_KEY = "errorCode";
    private static final String MESSAGE_KEY = "message";
    private static final String BUTTON_TEXT_KEY = "buttonText";
    private static final String URL_KEY = "url";

    private String errorCode;
    private String message;
    private String buttonText;
    private String url;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void parseResponse(JsonMap response) {
        errorCode = response.getString(ERROR_CODE_KEY);
        message = response.getString(MESSAGE_KEY);
        buttonText = response.getString(BUTTON_TEXT_KEY);
        url = response.getString(URL_KEY);
    }
}
