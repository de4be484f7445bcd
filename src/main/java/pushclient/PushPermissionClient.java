package pushclient;

import app.push.PushNotificationRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.pushnotification.PushNotificationSettings;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * Push通知設定のWEBサービスクラス。デバイストークンごとの通知設定を取得・登録する。
 */
public class PushPermissionClient extends ExternalServiceClient {

    private static final String BASE_PATH = "pushNotificationWebService/";

    private static final String GET_PUSH_PERMISSION_PATH = BASE_PATH + "getPushPermission";

    private static final String REGISTER_PUSH_PERMISSION_PATH = BASE_PATH + "registerPushPermission";

    public PushPermissionClient(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public PushNotificationSettings getPushPermission(ApiRequest<PushNotificationRequest> request) {
        return parse(request(GET_PUSH_PERMISSION_PATH, request));
    }

    public PushNotificationSettings registerPushPermission(ApiRequest<PushNotificationRequest> request) {
        return parse(request(REGISTER_PUSH_PERMISSION_PATH, request));
    }

    private static PushNotificationSettings parse(JsonMap response) {
        PushNotificationSettings result = new PushNotificationSettings();
        result.parseResponse(response);
        return result;
    }
}
