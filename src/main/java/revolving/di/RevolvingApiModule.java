package revolving.di;

import gj.u_2;

import collections.l_2;

import revolvingapi.RevolvingApi;
import revolvingapi.RevolvingAssistApi;
import revolvingapi.RevolvingRegisterApi;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import revolving.RevolvingAnalytics;

/**
 * Supplies the three revolving API interfaces from one shared client and builds the analytics
 * object. Nothing is cached here, so every call reaches the client or the constructor again.
 */
public final class RevolvingApiModule {

    public final RevolvingApi provideRevolvingApi(final u_2 client) {
        l_2.f(client, "client");
        // The three API methods differ only in the interface class passed, and each result is cast
        // to that same type.
        Object create = client.b(RevolvingApi.class);
        l_2.e(create, "client.create(IRevolvingApi::class.java)");
        return (RevolvingApi) create;
    }

    public final RevolvingAssistApi provideRevolvingAssistApi(final u_2 client) {
        l_2.f(client, "client");
        Object create = client.b(RevolvingAssistApi.class);
        l_2.e(create, "client.create(IRevolvingAssistApi::class.java)");
        return (RevolvingAssistApi) create;
    }

    public final RevolvingRegisterApi provideRevolvingRegisterApi(final u_2 client) {
        l_2.f(client, "client");
        Object create = client.b(RevolvingRegisterApi.class);
        l_2.e(create, "client.create(IRevolvingRegisterApi::class.java)");
        return (RevolvingRegisterApi) create;
    }

    /**
     * Both trackers are required and are handed to RevolvingAnalytics in this order.
     */
    public final RevolvingAnalytics provideRevolvingTrackingService(final FirebaseTracker firebaseAnalyticService,
                                                              final RatTracker ratTrackingService) {
        l_2.f(firebaseAnalyticService, "firebaseAnalyticService");
        l_2.f(ratTrackingService, "ratTrackingService");
        return new RevolvingAnalytics(firebaseAnalyticService, ratTrackingService);
    }
}
