/*
 * Supplies the revolving feature's network interfaces and analytics object. Each of the three API
 * methods asks the given Retrofit instance for an implementation of its interface through create,
 * checks the result for null and casts it back. The tracking method null-checks both trackers and
 * wraps them in a new RevolvingAnalytics. The module has no fields, and the static provider
 * classes in this package call these methods.
 */
package revolving.di;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import revolvingapi.RevolvingApi;
import revolvingapi.RevolvingAssistApi;
import revolvingapi.RevolvingRegisterApi;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import revolving.RevolvingAnalytics;

public final class RevolvingApiModule {

    public final RevolvingApi provideRevolvingApi(final Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        // Retrofit builds the implementation from the interface's annotations, so every request
        // goes to that client's base URL and converters.
        Object create = client.create(RevolvingApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "client.create(IRevolvingApi::class.java)");
        return (RevolvingApi) create;
    }

    public final RevolvingAssistApi provideRevolvingAssistApi(final Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object create = client.create(RevolvingAssistApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "client.create(IRevolvingAssistApi::class.java)");
        return (RevolvingAssistApi) create;
    }

    public final RevolvingRegisterApi provideRevolvingRegisterApi(final Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object create = client.create(RevolvingRegisterApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "client.create(IRevolvingRegisterApi::class.java)");
        return (RevolvingRegisterApi) create;
    }

    /**
     * firebaseAnalyticService goes first and ratTrackingService second, matching the
     * RevolvingAnalytics constructor, and a fresh instance is returned on each call.
     */
    public final RevolvingAnalytics provideRevolvingTrackingService(final FirebaseTracker firebaseAnalyticService,
                                                              final RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        return new RevolvingAnalytics(firebaseAnalyticService, ratTrackingService);
    }
}
