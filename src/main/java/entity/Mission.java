package entity;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * ミッション情報
 */
public class Mission implements ResponseParser {

    private static final String KEY_TITLE = "title";
    private static final String KEY_POINT = "point";

    private String title;
    private String point;

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }

    @Override
    public void parseResponse(JsonMap data) {
        title = data.getString(KEY_TITLE);
        point = data.getString(KEY_POINT);
    }
}
