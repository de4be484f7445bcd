/*
 * Declares five POST endpoints, each sending one request body object converted by the Retrofit
 * instance's converter. Each method takes a Continuation as its last parameter, so Kotlin callers
 * use it as a suspending call, and the returned Object is either the ResultData or the coroutine
 * suspension marker. The paths have no leading slash, so Retrofit resolves them against the base
 * URL of the instance that creates the proxy. PaymentRepository builds the bodies and calls these
 * methods.
 */
package googlepay.api;

import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request.GenerateOpcRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request.GenerateOtpRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request.RegistrationStatusRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request.ValidateCvvRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request.ValidateOtpRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.OpcData;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.RegistrationStatus;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.ValidateCvv;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;

public interface PaymentApi {
    /**
     * The body carries customer id, merchant UUID and IP address, and the reply is parsed as
     * OpcData inside ResultData.
     */
    @POST("card-ria/v2/payment/generate-opc-request")
    Object generateOpc(
            @Body GenerateOpcRequestBody body,
            Continuation<? super ResultData<OpcData>> completion
    );

    /**
     * Replies with the shared CommonApiResponse rather than a type of its own, like validateOtp.
     */
    @POST("card-ria/v2/payment/generate-otp")
    Object generateOtp(
            @Body GenerateOtpRequestBody body,
            Continuation<? super ResultData<CommonApiResponse>> completion
    );

    /**
     * The body carries customer id and IP address, and the reply is parsed as RegistrationStatus.
     */
    @POST("card-ria/v2/payment/check-google-pay-registration-status")
    Object checkRegistrationStatus(
            @Body RegistrationStatusRequestBody body,
            Continuation<? super ResultData<RegistrationStatus>> completion
    );

    /**
     * The body pairs an opc string with the CVV, and the reply is parsed as ValidateCvv.
     */
    @POST("card-ria/v2/payment/validate-cvv")
    Object validateCvv(
            @Body ValidateCvvRequestBody body,
            Continuation<? super ResultData<ValidateCvv>> completion
    );

    /**
     * The body pairs an opc string with the OTP.
     */
    @POST("card-ria/v2/payment/validate-otp")
    Object validateOtp(
            @Body ValidateOtpRequestBody body,
            Continuation<? super ResultData<CommonApiResponse>> completion
    );
}
