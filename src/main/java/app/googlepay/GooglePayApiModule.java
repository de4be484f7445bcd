package app.googlepay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import googlepayapi.IGooglePayApi;

public abstract class GooglePayApiModule implements Factory {
  /**
   * This static provider delegates creation to GooglePayApiProvider on every call.
   */
  public static IGooglePayApi provideGooglePayApi(GooglePayApiProvider googlePayApiProvider,
      Retrofit client) {
    return (IGooglePayApi) Preconditions.checkNotNullFromProvides(googlePayApiProvider.createGooglePayApi(client));
  }

}
