package jp.co.renvelia.card_app.android.models.cardstatement;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 明細一覧の末尾に表示するバナー(画像・タイトル・表示サイズ・リンク)。
 */
public class StatementLinkItem implements CardStatementItem, ResponseParser {

    private static final String IMAGE_URL_KEY = "imageUrl";
    private static final String TITLE_KEY = "title";
    private static final String SIZE_KEY = "size";
    private static final String LINK_KEY = "link";
    private static final String AUTH_KEY = "auth";
    private static final String METHOD_KEY = "method";

    private String imageUrl;
    private String title;
    private String size;
    private String link;
    private String auth;
    private String method;

    @Override
    public void parseResponse(JsonMap response) {
        imageUrl = response.getString(IMAGE_URL_KEY);
        title = response.getString(TITLE_KEY);
        size = response.getString(SIZE_KEY);
        link = response.getString(LINK_KEY);
        auth = response.getStringOrDefault(AUTH_KEY, "0");
        method = response.getStringOrDefault(METHOD_KEY, "0");
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /** 画像の大きさ("1": 中、"2": 大、それ以外: 小、空: 表示しない) */
    public String getSize() {
        return size;
    }

    public String getLink() {
        return link;
    }

    /** 本人認証が必要な場合 "1" */
    public String getAuth() {
        return auth;
    }

    /** WebView で開く場合 "1" */
    public String getMethod() {
        return method;
    }
}
