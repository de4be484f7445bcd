/*
 * Sets a JSON content type, the device user agent and a cache-control header, then has ApiUtils
 * wrap the existing body with the common API header. Unlike CommonParamInterceptor it adds no
 * session values, and the body is replaced under the same method only when ApiUtils returns a
 * non-null one.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.RequestBody;
import app.util.ApiUtils;
import device.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SessionHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.addHeader("User-Agent", DeviceInfo.Companion.getUserAgent());
        requestBuilder.addHeader("Cache-Control", "no-cache0");

        RequestBody body = ApiUtils.buildRequestBodyWithHeader(ApiUtils.getCommonApiHeader(), chain.request().body());

        if (body != null) {
            requestBuilder.method(chain.request().method(), body);
        }

        return chain.proceed(requestBuilder.build());
    }
}
