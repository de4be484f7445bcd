package mynupointrepository;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.mynupoint.MyNuPointStatus;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import mynupointrequest.MyNuPointStatusRequest;

/**
 * マイナポイントの状態取得のWEBサービスクラス。
 */
public class MyNuPointStatusRepository extends ExternalServiceClient {

    private static final String GET_MY_NU_POINT_STATUS_PATH = "memberWebService/getMyNuPointStatus";

    public MyNuPointStatusRepository(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public MyNuPointStatus send(ApiRequest<MyNuPointStatusRequest> request) {
        JsonMap response = request(GET_MY_NU_POINT_STATUS_PATH, request);

        MyNuPointStatus result = new MyNuPointStatus();
        result.parseResponse(response);
        return result;
    }
}
