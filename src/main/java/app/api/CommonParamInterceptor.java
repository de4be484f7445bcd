/*
 * Rewrites every request sent by the auth client. It sets a JSON content type, the device user
 * agent and a cache-control header. It then gathers the session values from three preference
 * stores into a CommonApiParameter, and ApiUtils merges that, together with the common API header,
 * into the request body. The stores are given once at construction but read again on every
 * request, so a changed token takes effect on the next call.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.RequestBody;
import app.login.AuthPreferences;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.util.ApiUtils;
import device.DeviceInfo;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiParameter;
import kotlin.jvm.internal.Intrinsics;

public final class CommonParamInterceptor implements Interceptor {
    final AuthPreferences authPreferences;
    final SecurePreferences encryptedSharedPrefs;
    final AppPreferences sharedPreferenceHelper;

    public CommonParamInterceptor(AuthPreferences authPreferences, SecurePreferences encryptedSharedPrefs, AppPreferences sharedPreferenceHelper) {
        this.authPreferences = authPreferences;
        this.encryptedSharedPrefs = encryptedSharedPrefs;
        this.sharedPreferenceHelper = sharedPreferenceHelper;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header replaces any existing Content-Type, while the addHeader calls that follow append,
        // so a request that already carries a User-Agent ends up with two.
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.addHeader("User-Agent", DeviceInfo.Companion.getUserAgent());
        requestBuilder.addHeader("Cache-Control", "no-cache0");

        String accessToken = this.authPreferences.getAccessToken();

        // Each missing value becomes an empty string so the parameter object never holds null,
        // except loginType, which falls back to "2".
        if (accessToken == null) {
            accessToken = "";
        }

        String cardId = this.encryptedSharedPrefs.getString("cardId");

        if (cardId == null) {
            cardId = "";
        }

        String userHash = this.authPreferences.getUserHash();

        if (userHash == null) {
            userHash = "";
        }

        String loginType = this.authPreferences.getLoginType();
        if (loginType == null) {
            loginType = "2";
        }

        String refreshToken = this.authPreferences.getRefreshToken();

        if (refreshToken == null) {
            refreshToken = "";
        }

        // A flag that was never set is sent as "0".
        String latestCardInfoAcquisitionFlag = this.sharedPreferenceHelper.getStringOrDefault("latestCardInfoAcquisitionFlag", "0");
        CommonApiParameter payload = new CommonApiParameter(accessToken, cardId, loginType, refreshToken, userHash, latestCardInfoAcquisitionFlag);
        RequestBody body = ApiUtils.buildRequestBody(ApiUtils.getCommonApiHeader(), payload, chain.request().body());

        // A null body from ApiUtils leaves the original body in place; otherwise the new body is
        // set under the request's own method.
        if (body != null) {
            requestBuilder.method(chain.request().method(), body);
        }

        return chain.proceed(requestBuilder.build());
    }
}
