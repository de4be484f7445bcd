/*
 * Turns plain string arguments into request bodies and forwards them, with the caller's
 * Continuation, to AuthApi. It adds no caching, retry or mapping, so whatever the API returns
 * (result or suspension marker) is passed back unchanged.
 */
package app.auth2;

import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.loginrequest.LoginRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.loginrequest.SetSkipSecondPasswordRequestBody;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.LoginData;

/**
 * Wraps the authorization API calls.
 */
public final class AuthRepository {
    private final AuthApi api;

    public AuthRepository(AuthApi api) {
        // Throws at construction if api is null, so the calls below can use the field without
        // checks.
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    public final Object login(
            String authMethod,
            String deviceRootedFlag,
            String loginType,
            String privacyPolicyVersion,
            String pwd,
            String secondPwd,
            String userId,
            Continuation<? super ResultData<LoginData>> continuation) {
        // All seven arguments are Strings passed positionally in the same order they arrive, so
        // reordering either list would still compile but put values in the wrong request fields.
        LoginRequestBody requestBody = new LoginRequestBody(
                authMethod,
                deviceRootedFlag,
                loginType,
                privacyPolicyVersion,
                pwd,
                secondPwd,
                userId
                );
        return this.api.login(requestBody, continuation);
    }



    public final Object invalidateToken(Continuation<? super ResultData<CommonApiResponse>> continuation) {
        return this.api.invalidateToken(continuation);
    }

    public final Object setSkipSecondPassword(String sessionId, String id,
                                              Continuation<? super ResultData<CommonApiResponse>> continuation) {
            // sessionId goes first and id second; both are Strings, so the compiler does not catch
            // a swap.
            SetSkipSecondPasswordRequestBody requestBody = new SetSkipSecondPasswordRequestBody(
                   sessionId,
                   id
            );
        return this.api.setSkipSecondPassword(requestBody, continuation);
    }
}
