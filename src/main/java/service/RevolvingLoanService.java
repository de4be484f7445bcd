package service;

import app.card.CardHashRequest;
import app.card.CardTransferRequest;
import data.loan.RevolvingLoanDetail;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import transfer.CashAdvanceTransferResult;

/**
 * キャッシング(リボ融資)のWEBサービスクラス。
 */
public class RevolvingLoanService extends ExternalServiceClient {

    private static final String BASE_PATH = "revolvingLoanWebService/";

    /** 融資可能額・振込先などの取得 */
    private static final String GET_REVOLVING_LOAN_DETAIL_PATH = BASE_PATH + "getRevolvingLoanDetail";

    /** 振込依頼 */
    private static final String REQUEST_CASH_ADVANCE_TRANSFER_PATH = BASE_PATH + "requestCashAdvanceTransfer";

    public RevolvingLoanService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public RevolvingLoanDetail getRevolvingLoanDetail(ApiRequest<CardHashRequest> request) {
        JsonMap response = request(GET_REVOLVING_LOAN_DETAIL_PATH, request);

        RevolvingLoanDetail result = new RevolvingLoanDetail();
        result.parseResponse(response);
        return result;
    }

    public CashAdvanceTransferResult requestCashAdvanceTransfer(ApiRequest<CardTransferRequest> request) {
        JsonMap response = request(REQUEST_CASH_ADVANCE_TRANSFER_PATH, request);

        CashAdvanceTransferResult result = new CashAdvanceTransferResult();
        result.parseResponse(response);
        return result;
    }
}
