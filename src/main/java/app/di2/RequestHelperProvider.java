/*
 * Supplies a RequestFactory by calling RequestFactoryModule.createRequestFactory and returning the
 * result through xc.d_2.e.
 */
package app.di2;

import requests.RequestFactory;

public final class RequestHelperProvider implements xc.b_2<RequestFactory> {
  public static RequestFactory provide(RequestFactoryModule module) {
    return xc.d_2.e(module.createRequestFactory());
  }
}
