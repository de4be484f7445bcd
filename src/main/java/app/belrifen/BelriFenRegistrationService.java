/*
 * Client for three remote operations that share one service prefix. Each of the three operation
 * methods follows the same path: it passes its typed ApiRequest and a fixed path to the inherited
 * request call, gets a JsonMap back, and has a newly created data object parse it. Apart from
 * whatever the ExternalServiceClient base keeps from the ConnectionFactory, no state is shared
 * between calls. The code does not enforce any call order, so callers decide in what sequence the
 * operations run.
 */
package app.belrifen;

import app.externalform.CardApplicationRequest;
import app.externalform.CardNumberRequest;
import app.externalform.NotificationSettingsRequest;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenBirthYearData;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenRegisterDoneData;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenRegistrationData2;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * 【e-NAVI登録サービス】
 */
public class BelriFenRegistrationService extends ExternalServiceClient {

    /**
     * Every path below is built by appending an operation name to this prefix, so changing the
     * prefix moves all three endpoints together.
     */
    private static final String SERVICE_PREFIX = "riaBelriFenRegistrationService/";

    /**
     * Worked example: SERVICE_PREFIX plus "judgeTargetCardNumber" gives
     * "riaBelriFenRegistrationService/judgeTargetCardNumber". Because both parts are constants,
     * the string is fixed at compile time.
     */
    private static final String JUDGE_TARGET_CARD_NUMBER_PATH =
            SERVICE_PREFIX + "judgeTargetCardNumber";
    private static final String CONFIRM_CARD_INFORMATION_PATH =
            SERVICE_PREFIX + "confirmCardInformation";
    private static final String REGISTER_BELRIFEN_MEMBER_PATH = SERVICE_PREFIX + "registerBelriFenMember";

    /**
     * The factory is only passed up to the base client, which performs the requests. Unlike
     * HhaResetService, no timeout override is applied here, so the base client's setting stays in
     * effect.
     */
    public BelriFenRegistrationService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * Sends the card application request to confirmCardInformation and parses the reply into
     * BelrifenRegistrationData2.
     */
    public BelrifenRegistrationData2 confirmCardInformation(
            ApiRequest<CardApplicationRequest> data) {
        // サービス実行
        JsonMap response = request(CONFIRM_CARD_INFORMATION_PATH, data);

        // 実行結果を返す
        BelrifenRegistrationData2 result = new BelrifenRegistrationData2();
        // The result object stays empty until parseResponse fills it from the reply, and the
        // caller receives it only after parsing returns.
        result.parseResponse(response);
        return result;
    }

    /**
     * Sends the card number request to judgeTargetCardNumber; the reply is parsed into
     * BelrifenBirthYearData.
     */
    public BelrifenBirthYearData judgeTargetCardNumber(
            ApiRequest<CardNumberRequest> data) {
        // サービス実行
        JsonMap response = request(JUDGE_TARGET_CARD_NUMBER_PATH, data);

        // 実行結果を返す
        BelrifenBirthYearData result = new BelrifenBirthYearData();
        // The reply is read by a BelrifenBirthYearData rather than a registration data type, so
        // the fields available to the caller depend on that class's parsing.
        result.parseResponse(response);
        return result;
    }

    /**
     * Sends notification settings to registerBelriFenMember; the reply is parsed into
     * BelrifenRegisterDoneData.
     */
    public BelrifenRegisterDoneData registerBelriFenMember(
            ApiRequest<NotificationSettingsRequest> data) {
        // サービス実行
        JsonMap response = request(REGISTER_BELRIFEN_MEMBER_PATH, data);

        // 実行結果を返す
        BelrifenRegisterDoneData result = new BelrifenRegisterDoneData();
        // As with the other two calls, a new result object is created for each request, so no
        // parsed data is shared between calls.
        result.parseResponse(response);
        return result;
    }
}
