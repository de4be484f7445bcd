package app.api;

import device.DeviceInfo;
import collections.l_2;

/**
 * Sets the shared headers only; the request's method and body are left as sent.
 */
public final class DefaultHeaderInterceptor implements qi.w_2 {
    @Override
    public final qi.e0_2 a(qi.w_2.a_2 chain) {
        l_2.f(chain, "chain");
        qi.c0_2.a_2 requestBuilder = chain.g().h();
        requestBuilder.c("Content-Type", "application/json");
        requestBuilder.a("User-Agent", DeviceInfo.Companion.getUserAgent());
        requestBuilder.a("Cache-Control", "no-cache0");
        return chain.a(requestBuilder.b());
    }
}
