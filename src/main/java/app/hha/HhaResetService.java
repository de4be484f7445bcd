/*
 * Client with one call: it sends schema information to the resetHha endpoint under hhaWebService/
 * and wraps the JsonMap reply in an HhaResetResult.
 */
package app.hha;

import result.HhaResetResult;
import app.tablesync.SchemaInfo;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

public class HhaResetService extends ExternalServiceClient {

    private static final String SERVICE_PREFIX = "hhaWebService/";

    private static final String RESET_HHA_PATH = SERVICE_PREFIX + "resetHha";

    public HhaResetService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
        // Sets a timeout of 330000 during construction, so it overrides the base client's setting
        // for every request this instance makes.
        setTimeout(330000);
    }

    /**
     * 【HHAリセットサービス】のコール
     */
    public HhaResetResult resetHha(ApiRequest<SchemaInfo> data) {
        // サービス実行
        JsonMap response = request(RESET_HHA_PATH, data);

        // 実行結果を返す
        return new HhaResetResult(response);
    }
}
