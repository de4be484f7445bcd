/*
 * Declares five Retrofit POST endpoints under card-ria/v2/pan-service as Kotlin suspend functions
 * seen from Java. Each serializes its @Body argument, takes a Continuation last and returns Object
 * that is either the result or the suspension marker. Registration and SMS sending yield only a
 * CommonApiResponse, while the three query calls return typed data. PanRepository forwards to each
 * one.
 */
package card.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanCardInformationListData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanCheckStatusData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanPhoneNumberData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanCheckStatusRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanGetCardInformationRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanPhoneNumberRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanRegistrationRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanSendSmsRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;

import kotlin.coroutines.Continuation;

/* The endpoint of the API that associates to /card-ria/v2/pan-service */
public interface PanApi {

    @POST("card-ria/v2/pan-service/check-status")
    Object checkStatus(@Body PanCheckStatusRequestBody body, Continuation<? super ResultData<PanCheckStatusData>> continuation);

    /**
     * Returns the generic CommonApiResponse rather than service-specific data, so callers learn
     * only the outcome of the registration call.
     */
    @POST("card-ria/v2/pan-service/register-pan-service")
    Object registerPan(@Body PanRegistrationRequestBody body, Continuation<? super ResultData<CommonApiResponse>> continuation);

    @POST("card-ria/v2/pan-service/phone-number")
    Object getPhoneNumber(@Body PanPhoneNumberRequestBody body, Continuation<? super ResultData<PanPhoneNumberData>> continuation);

    /**
     * The response is a list type, so one request can return information for several cards.
     */
    @POST("card-ria/v2/pan-service/pan-info")
    Object getCardInformation(@Body PanGetCardInformationRequestBody body, Continuation<? super ResultData<PanCardInformationListData>> continuation);

    /**
     * Like registration, this returns only the generic CommonApiResponse.
     */
    @POST("card-ria/v2/pan-service/send-sms")
    Object sendSms(@Body PanSendSmsRequestBody body, Continuation<? super ResultData<CommonApiResponse>> continuation);
}
