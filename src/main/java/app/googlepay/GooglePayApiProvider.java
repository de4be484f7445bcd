package app.googlepay;

import retrofit2.Retrofit;
import googlepay.api.PaymentApi;
import kotlin.jvm.internal.Intrinsics;

public final class GooglePayApiProvider {
  /**
   * Nothing is cached here; every call goes back to the client and casts the result to
   * PaymentApi.
   */
  public final PaymentApi createGooglePayApi(Retrofit client) {
    Intrinsics.checkNotNullParameter(client,"client");
    Object service = client.create(PaymentApi.class);
    Intrinsics.checkNotNullExpressionValue(service,"client.create(IGooglePayApi::class.java)");
    return (PaymentApi)service;
  }

}
