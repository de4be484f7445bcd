/*
 * Fetches the card list: getCardList sends a CardHashVariantRequest to the card-list path through
 * the inherited request method and parses the JsonMap reply into a new CardListResult.
 */
package app.webservice;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashVariantRequest;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import result.CardListResult;

/**
 * 会員情報管理のWEBサービスクラス
 */
public class MemberWebService extends ExternalServiceClient {
    /** サービスのベースパス */
	private static final String BASE_PATH = "memberWebService/";

    /** カードリスト取得 */
    private static final String GET_CARD_LIST_PATH = BASE_PATH + "getCardList";

    /**
     * Only forwards the connection factory to ExternalServiceClient.
     */
    public MemberWebService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * カードリストを取得するAPI
     *
     * @param request カードリスト取得のリクエスト
     * @return カードリスト
     */
    public CardListResult getCardList(ApiRequest<CardHashVariantRequest> request) {
        // The relative path here is "memberWebService/getCardList"; failures from request or
        // parseResponse are not caught.
        JsonMap response = request(GET_CARD_LIST_PATH, request);

        // Each call returns its own result object.
        CardListResult result = new CardListResult();
        result.parseResponse(response);

        return result;
    }
}
