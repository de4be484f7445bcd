package app.googlepay;

import gj.u_2;
import googlepayapi.IGooglePayApi;

public abstract class GooglePayApiModule implements hb.a_2 {
  /**
   * This static provider delegates creation to GooglePayApiProvider on every call.
   */
  public static IGooglePayApi provideGooglePayApi(GooglePayApiProvider googlePayApiProvider,
      u_2 client) {
    return (IGooglePayApi) z9.b_2.c(googlePayApiProvider.createGooglePayApi(client));
  }

}
