/*
 * Declares the Retrofit endpoints for the authorization service as Kotlin suspend functions seen
 * from Java. Each method takes a Continuation last and returns Object, which is either the
 * finished result or the coroutine suspension marker. Paths are relative, so the base URL comes
 * from the Retrofit instance that builds the proxy.
 */
package app.auth2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.LoginData;
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.loginrequest.LoginRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.loginrequest.SetSkipSecondPasswordRequestBody;

import kotlin.coroutines.Continuation;

public interface AuthApi {
    @POST("card-ria/v2/authorization/login")
    Object login(@Body LoginRequestBody body, Continuation<? super ResultData<LoginData>> continuation);

    /**
     * Takes no request body, unlike the other two calls.
     */
    @POST("card-ria/v2/authorization/invalidate-token")
    Object invalidateToken(Continuation<? super ResultData<CommonApiResponse>> continuation);

    @POST("card-ria/v2/authorization/set-skip-second-password")
    Object setSkipSecondPassword(@Body SetSkipSecondPasswordRequestBody body,
                                                Continuation<? super ResultData<CommonApiResponse>> continuation);
}
