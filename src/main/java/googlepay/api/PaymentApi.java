package googlepay.api;

import ij.o_2;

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

import qh.d_2;

/**
 * Each method pairs one path under card-ria/v2/payment with one request body type and one result
 * type. PaymentRepository passes its continuations straight through, so these result types must
 * match the repository's.
 */
public interface PaymentApi {
    @o_2("card-ria/v2/payment/generate-opc-request")
    Object generateOpc(
            @ij.a_2 GenerateOpcRequestBody body,
            d_2<? super ResultData<OpcData>> completion
    );

    /**
     * generate-otp and validate-otp both return the shared CommonApiResponse, while the other
     * three calls have their own response types.
     */
    @o_2("card-ria/v2/payment/generate-otp")
    Object generateOtp(
            @ij.a_2 GenerateOtpRequestBody body,
            d_2<? super ResultData<CommonApiResponse>> completion
    );

    @o_2("card-ria/v2/payment/check-google-pay-registration-status")
    Object checkRegistrationStatus(
            @ij.a_2 RegistrationStatusRequestBody body,
            d_2<? super ResultData<RegistrationStatus>> completion
    );

    @o_2("card-ria/v2/payment/validate-cvv")
    Object validateCvv(
            @ij.a_2 ValidateCvvRequestBody body,
            d_2<? super ResultData<ValidateCvv>> completion
    );

    @o_2("card-ria/v2/payment/validate-otp")
    Object validateOtp(
            @ij.a_2 ValidateOtpRequestBody body,
            d_2<? super ResultData<CommonApiResponse>> completion
    );
}
