package app.api;

import card.api.IPanApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class PanApiFactory {

    public final IPanApi createPanApi(Retrofit client){
        Intrinsics.checkNotNullParameter(client, "client");
        // Both checks throw with the quoted name, so a null client or a null create result fails
        // here.
        Object panApi = client.create(IPanApi.class);
        Intrinsics.checkNotNullExpressionValue(panApi, "client.create(IPanApi::class.java)");
        return (IPanApi) panApi;
    }
}
