package jp.co.renvelia.card_app.android.models.cardstatement;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 明細一覧の先頭に表示するお知らせ(種類・文言・リンク)。
 */
public class StatementMonthItem implements CardStatementItem, ResponseParser {

    private static final String TYPE_KEY = "type";
    private static final String MESSAGE_KEY = "message";
    private static final String LINK_KEY = "link";
    private static final String AUTH_KEY = "auth";
    private static final String METHOD_KEY = "method";

    private String type;
    private String message;
    private String link;
    private String auth;
    private String method;

    @Override
    public void parseResponse(JsonMap response) {
        type = response.getString(TYPE_KEY);
        message = response.getString(MESSAGE_KEY);
        link = response.getString(LINK_KEY);
        auth = response.getStringOrDefault(AUTH_KEY, "0");
        method = response.getStringOrDefault(METHOD_KEY, "0");
    }

    /** お知らせの種類(AppHomeDataLogic.BannerType の名前) */
    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /** リンク先(無い場合は空) */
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
