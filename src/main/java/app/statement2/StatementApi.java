/*
 * Declares the card statement endpoints as Retrofit POST calls, each delivering a ResultData
 * through a Kotlin continuation. The utilizable limit and banner calls send no body; the search,
 * status and note calls send their request object as the body. The status and note updates return
 * only a CommonApiResponse, while the reads return typed data.
 */
package app.statement2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.StatementSearchData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.request.StatementNoteBody;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.request.StatementRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.statementstatus.StatementStatusRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.utilizablelimit.UtilizableLimitData;

import kotlin.coroutines.Continuation;

public interface StatementApi {
    @POST("card-ria/v2/credit-limit/utilizable-limit")
    Object fetchUtilizableLimit(Continuation<? super ResultData<UtilizableLimitData>> continuation);

    /**
     * The request body carries the card hash and a list that StatementRepository.searchStatement
     * may leave null.
     */
    @POST("card-ria/v2/statement/search")
    Object searchStatements(@Body StatementRequestBody statementRequestBody, Continuation<? super ResultData<StatementSearchData>> continuation);

    @POST("card-ria/v2/statement/set-statement-status")
    Object setStatementStatus(@Body StatementStatusRequestBody statementStatusRequestBody, Continuation<? super ResultData<CommonApiResponse>> continuation);

    @POST("card-ria/v2/screen/banner")
    Object fetchBanner(Continuation<? super ResultData<StatementBannerData>> continuation);

    /**
     * The body also carries a save action code, as built by StatementRepository.setStatementNote.
     */
    @POST("card-ria/v2/statement/set-statement-note")
    Object setStatementNote(@Body StatementNoteBody statementNoteBody, Continuation<? super ResultData<CommonApiResponse>> continuation);
}
