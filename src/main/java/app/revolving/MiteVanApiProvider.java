package app.revolving;

import mitevan.CardApiService;

import collections.Intrinsics;

import network.ApiClient;

public final class MiteVanApiProvider {

    /**
     * Builds the card API service from the given client. Both the client and the created instance
     * are null-checked.
     */
    public final CardApiService createMiteVanApi(ApiClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object create = client.create(CardApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "client.create(IMiteVanApi::class.java)");
        return (CardApiService) create;
    }
}
