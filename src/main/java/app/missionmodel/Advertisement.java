package app.missionmodel;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * ミッション画面のアドバタイズメント
 */
public class Advertisement implements ResponseParser {

    private static final String IMAGE_URL_KEY = "imageUrl";
    private static final String LINK_URL_KEY = "linkUrl";
    private static final String DESCRIPTION_KEY = "description";
    private static final String TIP_COMMENT_KEY = "tipComment";

    private String imageUrl;
    private String linkUrl;
    private String description;
    private String tipComment;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTipComment() {
        return tipComment;
    }

    @Override
    public void parseResponse(JsonMap response) {
        imageUrl = response.getString(IMAGE_URL_KEY);
        linkUrl = response.getString(LINK_URL_KEY);
        description = response.getString(DESCRIPTION_KEY);
        tipComment = response.getString(TIP_COMMENT_KEY);
    }
}
