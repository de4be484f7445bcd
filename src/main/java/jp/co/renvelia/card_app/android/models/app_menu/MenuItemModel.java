package jp.co.renvelia.card_app.android.models.app_menu;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * メニュー画面の1項目(memberWebService/getMenuScreenInformation の応答の項目)。
 */
public class MenuItemModel implements ResponseParser {

    private static final String KEY_KEY = "key";
    private static final String ACTION_KEY_KEY = "actionKey";
    private static final String TITLE_KEY = "title";
    private static final String IMAGE_URL_KEY = "imageUrl";
    private static final String URL_KEY = "url";
    private static final String INTERNAL_BROWSER_KEY = "internalBrowser";
    private static final String SSO_LOGIN_KEY = "ssoLogin";

    /** 内部ブラウザ・SSOログインの指定値 */
    private static final String FLAG_ON = "1";

    private String key;
    private String actionKey;
    private String title;
    private String imageUrl;
    private String url;
    private boolean internalBrowser;
    private boolean ssoLogin;

    @Override
    public void parseResponse(JsonMap response) {
        actionKey = response.getString(ACTION_KEY_KEY);
        key = response.getStringOrDefault(KEY_KEY, actionKey);
        title = response.getString(TITLE_KEY);
        imageUrl = response.getString(IMAGE_URL_KEY);
        url = response.getString(URL_KEY);
        internalBrowser = FLAG_ON.equals(response.getString(INTERNAL_BROWSER_KEY));
        ssoLogin = FLAG_ON.equals(response.getString(SSO_LOGIN_KEY));
    }

    public String getKey() {
        return key;
    }

    public String getActionKey() {
        return actionKey;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInternalBrowser() {
        return internalBrowser;
    }

    public boolean isSsoLogin() {
        return ssoLogin;
    }
}
