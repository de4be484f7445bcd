package app.googlepay;

import retrofit2.Retrofit;
import googlepayapi.IGooglePayApi;
import kotlin.jvm.internal.Intrinsics;

public final class GooglePayApiProvider {
  /**
   * Nothing is cached here; every call goes back to the client and casts the result to
   * IGooglePayApi.
   */
  public final IGooglePayApi createGooglePayApi(Retrofit client) {
    Intrinsics.checkNotNullParameter(client,"client");
    Object service = client.create(IGooglePayApi.class);
    Intrinsics.checkNotNullExpressionValue(service,"client.create(IGooglePayApi::class.java)");
    return (IGooglePayApi)service;
  }

}
