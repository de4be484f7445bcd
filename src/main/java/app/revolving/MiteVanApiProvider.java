/*
 * Turns a Retrofit client into a CardApiService by calling create with the interface class and
 * returning the generated instance.
 */
package app.revolving;

import mitevan.CardApiService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class MiteVanApiProvider {

    public final CardApiService createMiteVanApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object create = client.create(CardApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "client.create(IMiteVanApi::class.java)");
        return (CardApiService) create;
    }
}
