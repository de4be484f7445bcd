package storepointtext;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 店舗ポイント画面の外部検索ボタン(静的ファイル)。
 */
public class ButtonText {

    private static final String TEXT_KEY = "text";
    private static final String URL_KEY = "url";
    private static final String INTERNAL_BROWSER_KEY = "internalBrowser";

    private String text;
    private String url;
    private boolean internalBrowser;

    public String getText() {
        return text;
    }

    /** ボタンのリンク先 */
    public String getUrl() {
        return url;
    }

    /** アプリ内ブラウザで開く場合に true */
    public boolean getInternalBrowser() {
        return internalBrowser;
    }

    public void parse(JsonMap data) {
        text = data.getString(TEXT_KEY);
        url = data.getString(URL_KEY);
        internalBrowser = data.getBooleanOrFalse(INTERNAL_BROWSER_KEY);
    }
}
