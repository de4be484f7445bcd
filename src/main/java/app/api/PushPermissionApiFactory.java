/*
 * Turns a Retrofit client into a PushApi implementation.
 */
package app.api;

import card.api.PushApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class PushPermissionApiFactory {
    public final PushApi createPushPermissionApi(Retrofit client){
        Intrinsics.checkNotNullParameter(client, "client");
        // create returns an interface proxy, and checkNotNullExpressionValue throws if that is
        // null, so the cast below only ever sees a real object.
        Object pushApi = client.create(PushApi.class);
        Intrinsics.checkNotNullExpressionValue(pushApi, "client.create(IPushPermissionApi::class.java)");
        return (PushApi) pushApi;
    }
}
