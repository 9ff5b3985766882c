/*
 * Creates a new RequestFactory, with no arguments, each time createRequestFactory is called.
 */
package app.di2;

import requests.RequestFactory;

public class RequestFactoryModule {
  public RequestFactory createRequestFactory() {
    return new RequestFactory();
  }
}
