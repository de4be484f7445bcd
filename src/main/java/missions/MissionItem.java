package missions;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * ミッション一覧の1件
 */
public class MissionItem implements ResponseParser {

    private static final String KEY_NAME = "name";

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public void parseResponse(JsonMap data) {
        name = data.getString(KEY_NAME);
    }
}
