/*
 * Exposes one call that sends a CardHashSimpleRequest to the utilizable-limit path via the
 * inherited request method and returns the response parsed into a new UtilizableLimitResult.
 */
package app.webservice;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashSimpleRequest;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import result.UtilizableLimitResult;

/**
 * ショッピング枠確認のWEBサービスクラス
 */
public class CreditLimitWebService extends ExternalServiceClient {
    /** サービスのベースパス */
    private static final String BASE_PATH = "creditLimitWebService/";

    /** 利用可能枠取得 */
    private static final String GET_UTILIZABLE_LIMIT_PATH = BASE_PATH + "getUtilizableLimit";

    /**
     * Hands the connection factory to the superclass; this class keeps no fields of its own.
     */
    public CreditLimitWebService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * 利用可能枠情報を取得するAPI
     *
     * @param request 利用可能枠情報取得のリクエストクラス
     * @return 利用可能枠情報
     */
    public UtilizableLimitResult getUtilizableLimit(ApiRequest<CardHashSimpleRequest> request) {
        // The path resolves to "creditLimitWebService/getUtilizableLimit"; any exception from the
        // request propagates, since none is caught here.
        JsonMap response = request(GET_UTILIZABLE_LIMIT_PATH, request);

        UtilizableLimitResult result = new UtilizableLimitResult();
        result.parseResponse(response);

        return result;
    }
}
