package result;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 明細画面のキャンペーン申込の案内文言(静的コンテンツ)。
 */
public class StaticTextResult implements ResponseParser {

    private static final String TITLE_KEY = "title";
    private static final String TEXT_KEY = "text";

    private String title;
    private String text;

    @Override
    public void parseResponse(JsonMap response) {
        title = response.getString(TITLE_KEY);
        text = response.getString(TEXT_KEY);
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
