package app.missionmodel;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * ミッションのアドバタイズメント情報
 */
public class Advertisement implements ResponseParser {

    private static final String KEY_LINK_URL = "linkUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_TIP_COMMENT = "tipComment";

    private String linkUrl;
    private String imageUrl;
    private String description;
    private String tipComment;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTipComment() {
        return tipComment;
    }

    @Override
    public void parseResponse(JsonMap data) {
        linkUrl = data.getString(KEY_LINK_URL);
        imageUrl = data.getString(KEY_IMAGE_URL);
        description = data.getString(KEY_DESCRIPTION);
        tipComment = data.getString(KEY_TIP_COMMENT);
    }
}
