package messagebox;

import app.messagebox.api.MessageBoxApi;

import collections.Intrinsics;

import network.ApiClient;

public final class MessageBoxApiProvider {
    public final MessageBoxApi createMessageBoxApi(ApiClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object api = client.create(MessageBoxApi.class);
        // Fails right here if create returns null, instead of at the first call made through the
        // API.
        Intrinsics.checkNotNullExpressionValue(api, "client.create(IMessageBoxApi::class.java)");
        return (MessageBoxApi) api;
    }
}
