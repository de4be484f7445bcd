package missions;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * ミッション一覧の1件。name はミッションを出す画面（PageType の名前）、url はミッションを開くリンクです。
 */
public class MissionItem implements ResponseParser {

    private static final String NAME_KEY = "name";
    private static final String TITLE_KEY = "title";
    private static final String START_DATE_KEY = "startDate";
    private static final String END_DATE_KEY = "endDate";
    private static final String POINT_KEY = "point";
    private static final String URL_KEY = "url";

    private String name;
    private String title;
    private String startDate;
    private String endDate;
    private String point;
    private String url;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPoint() {
        return point;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void parseResponse(JsonMap response) {
        name = response.getString(NAME_KEY);
        title = response.getString(TITLE_KEY);
        startDate = response.getString(START_DATE_KEY);
        endDate = response.getString(END_DATE_KEY);
        point = response.getString(POINT_KEY);
        url = response.getString(URL_KEY);
    }
}
