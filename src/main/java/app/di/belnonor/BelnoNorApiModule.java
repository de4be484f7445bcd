package app.di.belnonor;

import api.INetCashingApi;
import network.ApiClient;

public final class BelnoNorApiModule {

    /**
     * The cast assumes create returns an implementation of the interface class it is given.
     */
    public INetCashingApi provideBelnoNorApi(final ApiClient client) {
        return (INetCashingApi) client.create(INetCashingApi.class);
    }
}
