/*
 * Supplies a ResponseCache from HttpModule.createResponseCache, which constructs a new
 * ResponseCache on every call. This factory keeps no instance.
 */
package app.di3;

import progress.ResponseCache;

public final class ResponseCacheFactory implements xc.b_2<ResponseCache> {
  private final HttpModule httpModule;

  public ResponseCacheFactory(HttpModule httpModule) {
    this.httpModule = httpModule;
  }

  public static ResponseCacheFactory create(HttpModule httpModule) {
    return new ResponseCacheFactory(httpModule);
  }

  public static ResponseCache proxyProvideResponseCache(HttpModule instance) {
    return xc.d_2.e(instance.createResponseCache());
  }

  @Override
  public ResponseCache get() {
    return proxyProvideResponseCache(httpModule);
  }
}
