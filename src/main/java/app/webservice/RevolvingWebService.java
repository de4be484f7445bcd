/*
 * Groups five revolving-payment calls under one base path. Every method follows the same sequence:
 * send the typed ApiRequest to its path via the inherited request method, create an empty data
 * object, let its parseResponse fill it from the JsonMap, and return it. The class holds only
 * constant paths; the ConnectionFactory given to the constructor is handed straight to
 * ExternalServiceClient.
 */
package app.webservice;

import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingCardData;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingRegistrationResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatementData;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatus;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingTargetData;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.AutoRevoStatusRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.PayableAmountSearchRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.RevolvingTargetRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.SearchTypeRequest;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * Status reads take a BaseCardHashClient, while changes and searches take dedicated request types,
 * as fixed by each method's ApiRequest type argument.
 */
public class RevolvingWebService extends ExternalServiceClient {
    /** サービスのベースパス */
    private static final String BASE_PATH = "revolvingWebService/";

    /** リボ対象明細の検索 */
    private static final String SEARCH_STATEMENT_FOR_REVOLVING_PATH = BASE_PATH + "searchStatementForRevolving";

    /** 選択済みリボ対象明細の取得 */
    private static final String GET_SELECTED_REVOLVING_STATEMENTS_PATH = BASE_PATH + "getSelectedRevolvingStatementsFromAssist";

    /** リボ登録 */
    private static final String REGISTER_REVOLVING_PATH = BASE_PATH + "registerRevolving";

    /** 自動リボ払い状態取得 */
    private static final String GET_AUTO_REVOLVING_PAYMENT_STATUS_PATH = BASE_PATH + "getMiteVanPaymentStatus";

    /** 自動リボ払い状態変更 */
    private static final String MODIFY_AUTO_REVOLVING_PAYMENT_PATH = BASE_PATH + "modifyMiteVanPayment";

    /**
     * Stores nothing itself; the factory is passed to the superclass.
     */
    public RevolvingWebService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * 自動リボ払い状態を取得するAPIを呼び出す
     *
     * @param request 自動リボ払い状態取得のリクエストクラス
     * @return レスポンスとして、自動リボ払い状態
     */
    public RevolvingStatus getMiteVanPaymentStatus(ApiRequest<BaseCardHashClient> request) {
        // The constant's name and the path text differ; the string value
        // "revolvingWebService/getMiteVanPaymentStatus" is what request receives.
        JsonMap response = request(GET_AUTO_REVOLVING_PAYMENT_STATUS_PATH, request);

        // A new RevolvingStatus is filled by parseResponse; exceptions from it or from request are
        // not caught here.
        RevolvingStatus revolvingStatus = new RevolvingStatus();
        revolvingStatus.parseResponse(response);

        return revolvingStatus;
    }

    /**
     * 選択済みのリボ対象明細を取得するAPIを呼び出す
     *
     * @param request 選択済みリボ対象明細取得のリクエストクラス
     * @return レスポンスとして、リボ対象情報
     */
    public RevolvingTargetData getSelectedRevolvingStatementsFromAssist(ApiRequest<PayableAmountSearchRequest> request) {
        // The path value is "revolvingWebService/getSelectedRevolvingStatementsFromAssist", built
        // from BASE_PATH plus the operation name.
        JsonMap response = request(GET_SELECTED_REVOLVING_STATEMENTS_PATH, request);

        // A fresh RevolvingTargetData per call, populated in place by parseResponse.
        RevolvingTargetData revolvingStatus = new RevolvingTargetData();
        revolvingStatus.parseResponse(response);

        return revolvingStatus;
    }

    /**
     * 自動リボ払い状態変更を行うAPIを呼び出す
     *
     * @param request 自動リボ払い状態変更のリクエストクラス
     * @return レスポンスとして、カード情報
     */
    public RevolvingCardData modifyMiteVanPayment(ApiRequest<AutoRevoStatusRequest> request) {
        // Goes to "revolvingWebService/modifyMiteVanPayment" with an AutoRevoStatusRequest body;
        // the reply is parsed as RevolvingCardData, not as a RevolvingStatus.
        JsonMap response = request(MODIFY_AUTO_REVOLVING_PAYMENT_PATH, request);

        RevolvingCardData result = new RevolvingCardData();
        result.parseResponse(response);

        return result;
    }

    /**
     * リボ登録を行うAPIを呼び出す
     *
     * @param request リボ登録のリクエストクラス
     * @return レスポンスとして、リボ登録の結果
     */
    public RevolvingRegistrationResult registerRevolving(ApiRequest<RevolvingTargetRequest> request) {
        // Sends the RevolvingTargetRequest to "revolvingWebService/registerRevolving" and parses
        // the outcome into a new RevolvingRegistrationResult.
        JsonMap response = request(REGISTER_REVOLVING_PATH, request);

        RevolvingRegistrationResult result = new RevolvingRegistrationResult();
        result.parseResponse(response);

        return result;
    }

    /**
     * リボ対象明細を検索するAPIを呼び出す
     *
     * @param request リボ対象明細の検索条件のリクエストクラス
     * @return レスポンスとして、リボ対象明細
     */
    public RevolvingStatementData searchStatementForRevolving(ApiRequest<SearchTypeRequest> request) {
        // Uses "revolvingWebService/searchStatementForRevolving" with a SearchTypeRequest; its
        // RevolvingStatementData result is built the same way as the others.
        JsonMap response = request(SEARCH_STATEMENT_FOR_REVOLVING_PATH, request);

        RevolvingStatementData result = new RevolvingStatementData();
        result.parseResponse(response);

        return result;
    }

}
