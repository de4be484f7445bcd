package app.di.belnonor;

import api.INetCashingApi;
import network.ApiClient;
import provider.ApiFactory;
import servicelocator.ServiceLocator;

public abstract class BelnoNorApiProvider implements ApiFactory{

    /**
     * Static entry point that delegates to the module and passes the result through checkNotNull
     * before returning it.
     */
    public static INetCashingApi provideBelnoNorApi(BelnoNorApiModule inst, ApiClient apiClient) {
        return (INetCashingApi) ServiceLocator.checkNotNull(inst.provideBelnoNorApi(apiClient));
    }
}
