/*
 * Builds a MessageBoxApi from a given Retrofit instance through Retrofit.create, failing at once
 * on a null client or a null result; MessageBoxApiModule calls it.
 */
package messagebox;

import app.messagebox.api.MessageBoxApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class MessageBoxApiProvider {
    public final MessageBoxApi createMessageBoxApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object api = client.create(MessageBoxApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "client.create(IMessageBoxApi::class.java)");
        return (MessageBoxApi) api;
    }
}
