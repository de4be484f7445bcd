package app.api;

import card.api.IPushPermissionApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class PushPermissionApiFactory {
    public final IPushPermissionApi createPushPermissionApi(Retrofit client){
        Intrinsics.checkNotNullParameter(client, "client");
        // A null client and a null create result both throw with the quoted text, so callers never
        // receive null.
        Object pushApi = client.create(IPushPermissionApi.class);
        Intrinsics.checkNotNullExpressionValue(pushApi, "client.create(IPushPermissionApi::class.java)");
        return (IPushPermissionApi) pushApi;
    }
}
