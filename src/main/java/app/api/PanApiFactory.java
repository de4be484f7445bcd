package app.api;

import card.api.IPanApi;
import kotlin.jvm.internal.Intrinsics;
import network.ApiClient;

public final class PanApiFactory {

    public final IPanApi createPanApi(ApiClient client){
        Intrinsics.checkNotNullParameter(client, "client");
        // Both checks throw with the quoted name, so a null client or a null create result fails
        // here.
        Object panApi = client.create(IPanApi.class);
        Intrinsics.checkNotNullExpressionValue(panApi, "client.create(IPanApi::class.java)");
        return (IPanApi) panApi;
    }
}
