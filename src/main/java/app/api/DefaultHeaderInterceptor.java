/*
 * Adds a JSON content type, the device user agent and a cache-control header to each request, and
 * leaves the body and method alone. It holds no state, so one instance can serve any client.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;
import device.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.addHeader("User-Agent", DeviceInfo.Companion.getUserAgent());
        requestBuilder.addHeader("Cache-Control", "no-cache0");
        return chain.proceed(requestBuilder.build());
    }
}
