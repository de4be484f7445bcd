/*
 * Forwards each of the five PAN service calls unchanged to PanApi, which is its only state. Its
 * methods widen the continuation type to ResultData<?>, so callers get back the same Object the
 * Retrofit suspend call returns, either a result or the coroutine suspension marker, and work with
 * an unspecified ResultData type.
 */
package card.api;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanCheckStatusRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanGetCardInformationRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanPhoneNumberRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanRegistrationRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanSendSmsRequestBody;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.Continuation;

/*
Repository that forwards the PAN service calls to the API
 */
public final class PanRepository {

    private final PanApi api;

    /**
     * A null api throws at construction through the Kotlin null check, so the forwarding methods
     * can use the field without checks.
     */
    public PanRepository(PanApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    /**
     * Bodies are passed on without null checks; Retrofit serializes whatever is given.
     */
    public final Object checkStatus(PanCheckStatusRequestBody body, Continuation<? super ResultData<?>> continuation) {
        return this.api.checkStatus(body, continuation);
    }

    public final Object getCardInformation(PanGetCardInformationRequestBody body, Continuation<? super ResultData<?>> continuation) {
        return this.api.getCardInformation(body, continuation);
    }

    public final Object getPhoneNumber(PanPhoneNumberRequestBody body, Continuation<? super ResultData<?>> continuation) {
        return this.api.getPhoneNumber(body, continuation);
    }

    public final Object registerPan(PanRegistrationRequestBody body, Continuation<? super ResultData<?>> continuation) {
        return this.api.registerPan(body, continuation);
    }

    public final Object sendSms(PanSendSmsRequestBody body, Continuation<? super ResultData<?>> continuation) {
        return this.api.sendSms(body, continuation);
    }
}
