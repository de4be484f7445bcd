package storepointtext;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 店舗ポイント画面の外部検索ボタン(静的ファイル)。
 */
public class ButtonText {

    private static final String TEXT_KEY = "text";

    private String text;

    public String getText() {
        return text;
    }

    public void parse(JsonMap data) {
        text = data.getString(TEXT_KEY);
    }
}
