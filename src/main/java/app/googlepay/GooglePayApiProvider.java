package app.googlepay;

import gj.u_2;
import googlepayapi.IGooglePayApi;
import collections.l_2;

public final class GooglePayApiProvider {
  /**
   * Nothing is cached here; every call goes back to the client and casts the result to
   * IGooglePayApi.
   */
  public final IGooglePayApi createGooglePayApi(u_2 client) {
    l_2.f(client,"client");
    Object service = client.b(IGooglePayApi.class);
    l_2.e(service,"client.create(IGooglePayApi::class.java)");
    return (IGooglePayApi)service;
  }

}
