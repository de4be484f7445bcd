package revolvingapi;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingRegisterData;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRegisterRequestBody.RevolvingRegisterRequestBody;

import kotlin.coroutines.Continuation;

/**
 * Switches the chosen purchases to revolving payment.
 */
public interface RevolvingRegisterApi {
    @POST("card-ria/v2/revolving/register")
    Object register(
        @Body RevolvingRegisterRequestBody body,
        Continuation<? super ResultData<RevolvingRegisterData>> continuation
    );
}
