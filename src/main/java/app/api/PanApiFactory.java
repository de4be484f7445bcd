/*
 * Creates the PanApi implementation from a Retrofit client.
 */
package app.api;

import card.api.PanApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class PanApiFactory {

    public final PanApi createPanApi(Retrofit client){
        Intrinsics.checkNotNullParameter(client, "client");
        // Retrofit.create builds a proxy for the interface, and the Kotlin check confirms it is
        // non-null before the cast.
        Object panApi = client.create(PanApi.class);
        Intrinsics.checkNotNullExpressionValue(panApi, "client.create(IPanApi::class.java)");
        return (PanApi) panApi;
    }
}
