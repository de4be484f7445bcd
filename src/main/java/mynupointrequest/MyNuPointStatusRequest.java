package mynupointrequest;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * マイナポイントの状態取得のリクエストパラメーター。表示する画面の名前を送る。
 */
public class MyNuPointStatusRequest extends AuthenticatedServiceClient {

    private static final String SCREEN_NAME_KEY = "screenName";

    private String screenName;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.toJsonMap();
        map.putString(SCREEN_NAME_KEY, screenName);
        return map;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
