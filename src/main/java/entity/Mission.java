package entity;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 達成したミッション（タイトルと獲得ポイント）
 */
public class Mission implements ResponseParser {

    private static final String TITLE_KEY = "title";
    private static final String POINT_KEY = "point";

    private String title;
    private String point;

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }

    @Override
    public void parseResponse(JsonMap response) {
        title = response.getString(TITLE_KEY);
        point = response.getString(POINT_KEY);
    }
}
