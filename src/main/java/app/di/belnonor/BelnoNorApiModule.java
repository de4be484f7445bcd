/*
 * Builds the network API client by letting the given Retrofit instance generate an implementation
 * of the INetCashingApi interface.
 */
package app.di.belnonor;

import api.INetCashingApi;
import retrofit2.Retrofit;

public final class BelnoNorApiModule {

    public INetCashingApi provideBelnoNorApi(final Retrofit client) {
        return (INetCashingApi) client.create(INetCashingApi.class);
    }
}
