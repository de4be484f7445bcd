/*
 * Provides a PaymentApi by handing the Retrofit client to GooglePayApiProvider, and rejects a null
 * result through checkNotNullFromProvides.
 */
package app.googlepay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import googlepay.api.PaymentApi;

public abstract class GooglePayApiModule implements Factory {
  public static PaymentApi provideGooglePayApi(GooglePayApiProvider googlePayApiProvider,
      Retrofit client) {
    return (PaymentApi) Preconditions.checkNotNullFromProvides(googlePayApiProvider.createGooglePayApi(client));
  }

}
