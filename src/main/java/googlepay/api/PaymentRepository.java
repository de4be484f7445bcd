/*
 * Wraps PaymentApi so callers pass plain strings instead of request bodies. Each method builds the
 * matching body object and forwards it, together with the caller's Continuation, to the PaymentApi
 * method of the same name. The returned Object is whatever that call returns, so suspension and
 * the ResultData result pass straight back to the caller. The only state is the api reference,
 * fixed at construction and shared by all five calls.
 */
package googlepay.api;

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

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRepository {

    private final PaymentApi api;

    /**
     * Rejects a null api up front, so the later calls can use the field without checks.
     */
    public PaymentRepository(final PaymentApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    public final Object generateOpc(final String customerId,
                                                  final String merchantUuid,
                                                  final String ipAddress,
                                                  final Continuation<? super ResultData<OpcData>> continuation) {
        // GenerateOpcRequestBody takes customerId, merchantUuid and ipAddress in that order, and
        // all three are Strings, so a swapped pair would still compile and send the wrong fields.
        final GenerateOpcRequestBody body = new GenerateOpcRequestBody(customerId, merchantUuid, ipAddress);
        return api.generateOpc(body, continuation);
    }

    public final Object generateOtp(final String opcString,
                                                  final Continuation<? super ResultData<CommonApiResponse>> continuation) {
        // The opc string is the only value in this body.
        final GenerateOtpRequestBody body = new GenerateOtpRequestBody(opcString);
        return api.generateOtp(body, continuation);
    }

    public final Object checkRegistrationStatus(final String customerId,
                                                              final String ipAddress,
                                                              final Continuation<? super ResultData<RegistrationStatus>> continuation) {
        // customerId comes before ipAddress, matching the parameter order, and both are Strings,
        // so a swap would not be caught at compile time.
        final RegistrationStatusRequestBody body = new RegistrationStatusRequestBody(customerId, ipAddress);
        return api.checkRegistrationStatus(body, continuation);
    }

    public final Object validateCvv(final String opcString,
                                                  final String cvv,
                                                  final Continuation<? super ResultData<ValidateCvv>> continuation) {
        // opcString comes before cvv in the body constructor, and the strings are passed through
        // as given.
        final ValidateCvvRequestBody body = new ValidateCvvRequestBody(opcString, cvv);
        return api.validateCvv(body, continuation);
    }

    public final Object validateOtp(final String opcString,
                                                  final String otp,
                                                  final Continuation<? super ResultData<CommonApiResponse>> continuation) {
        // opcString comes before otp, the same order as in the CVV body.
        final ValidateOtpRequestBody body = new ValidateOtpRequestBody(opcString, otp);
        return api.validateOtp(body, continuation);
    }
}
