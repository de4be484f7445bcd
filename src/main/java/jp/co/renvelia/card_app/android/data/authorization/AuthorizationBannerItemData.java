package jp.co.renvelia.card_app.android.data.authorization;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * ログイン画面(カードをお持ちでない方)のバナー。画像とリンク先を持つ。
 */
public class AuthorizationBannerItemData implements ResponseParser {

    private static final String IMAGE_URL_KEY = "imageUrl";
    private static final String LINK_URL_KEY = "linkUrl";

    private String imageUrl;
    private String linkUrl;

    @Override
    public void parseResponse(JsonMap response) {
        imageUrl = response.getString(IMAGE_URL_KEY);
        linkUrl = response.getString(LINK_URL_KEY);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
