/*
 * Wraps two statement calls that send typed ApiRequests through the inherited request method.
 * searchStatement parses the JsonMap into a new CardStatementListResponse via parseResponse, while
 * setStatementStatus passes the raw JsonMap to the CardData constructor.
 */
package app.webservice;

import carddata.CardData;
import app.cardstatement.detail.CardStatementListResponse;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.StatementListRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.StatementSyncRequest;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * 明細照会のWEBサービスクラス
 */
public class StatementWebService extends ExternalServiceClient {
    /** サービスのベースパス */
    private static final String BASE_PATH = "statementWebService/";

    /** 明細検索 */
    private static final String SEARCH_STATEMENT_PATH = BASE_PATH + "searchStatement";

    /** 明細ステータス設定 */
    private static final String SET_STATEMENT_STATUS_PATH = BASE_PATH + "setStatementStatus";

    /**
     * Forwards the connection factory to ExternalServiceClient and keeps no state of its own.
     */
    public StatementWebService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * 明細情報を検索するAPI
     *
     * @param request 明細情報検索のリクエストクラス
     * @return 明細情報
     */
    public CardStatementListResponse searchStatement(ApiRequest<StatementListRequest> request) {
        // The path is "statementWebService/searchStatement"; exceptions from request or parsing
        // propagate uncaught.
        JsonMap response = request(SEARCH_STATEMENT_PATH, request);

        CardStatementListResponse result = new CardStatementListResponse();
        result.parseResponse(response);

        return result;
    }

    /**
     * 明細のステータスを設定するAPI
     *
     * @param request 明細ステータス設定のリクエストクラス
     * @return カード情報
     */
    public CardData setStatementStatus(ApiRequest<StatementSyncRequest> request) {
        // The path is "statementWebService/setStatementStatus"; the request carries a
        // StatementSyncRequest.
        JsonMap response = request(SET_STATEMENT_STATUS_PATH, request);

        // Unlike the other calls here, the response goes to a constructor, so CardData's
        // constructor, not a parseResponse call, consumes the JsonMap.
        return new CardData(response);
    }
}
