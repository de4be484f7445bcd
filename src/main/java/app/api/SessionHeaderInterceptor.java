package app.api;

import app.util.ApiUtils;
import device.DeviceInfo;
import collections.l_2;

/**
 * Sets the same three headers as the other interceptors. The body is rebuilt with only the common
 * header, without tokens or card data.
 */
public final class SessionHeaderInterceptor implements qi.w_2 {
    @Override
    public final qi.e0_2 a(qi.w_2.a_2 chain) {
        l_2.f(chain, "chain");
        qi.c0_2.a_2 requestBuilder = chain.g().h();
        requestBuilder.c("Content-Type", "application/json");
        requestBuilder.a("User-Agent", DeviceInfo.Companion.getUserAgent());
        requestBuilder.a("Cache-Control", "no-cache0");

        qi.d0_2 body = ApiUtils.buildRequestBodyWithHeader(ApiUtils.getCommonApiHeader(), chain.g().a());

        // A null body leaves the request unchanged.
        if (body != null) {
            requestBuilder.e(chain.g().g(), body);
        }

        return chain.a(requestBuilder.b());
    }
}
