/*
 * Static provider entry point that delegates to BelnoNorApiModule and fails with a
 * NullPointerException when the module returns null instead of an API.
 */
package app.di.belnonor;

import api.INetCashingApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BelnoNorApiProvider implements Factory{

    public static INetCashingApi provideBelnoNorApi(BelnoNorApiModule inst, Retrofit apiClient) {
        return (INetCashingApi) Preconditions.checkNotNull(inst.provideBelnoNorApi(apiClient));
    }
}
