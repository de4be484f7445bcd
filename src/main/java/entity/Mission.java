package entity;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 達成したミッション（タイトルと獲得ポイント）
 */
public class Mission implements ResponseParser {

    private static final String ID_KEY = "missionId";
    private static final String TITLE_KEY = "title";
    private static final String POINT_KEY = "point";

    private String id;
    private String title;
    private String point;

    /** ポイント受け取り(ミッションID指定のAPI)に渡すID */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }

    @Override
    public void parseResponse(JsonMap response) {
        id = response.getString(ID_KEY);
        title = response.getString(TITLE_KEY);
        point = response.getString(POINT_KEY);
    }
}
