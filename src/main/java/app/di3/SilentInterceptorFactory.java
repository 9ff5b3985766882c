/*
 * Supplies an Interceptor from HttpModule.createNoLoggingInterceptor, an HttpLoggingInterceptor
 * set to level NONE so that it logs nothing. Each get() asks the module for a new one.
 */
package app.di3;

import okhttp3.Interceptor;

public final class SilentInterceptorFactory implements xc.b_2<Interceptor> {
  private final HttpModule httpModule;

  public SilentInterceptorFactory(HttpModule httpModule) {
    this.httpModule = httpModule;
  }

  public static SilentInterceptorFactory create(HttpModule httpModule) {
    return new SilentInterceptorFactory(httpModule);
  }

  public static Interceptor proxyProvideSilentInterceptor(HttpModule instance) {
    return xc.d_2.e(instance.createNoLoggingInterceptor());
  }

  @Override
  public Interceptor get() {
    return proxyProvideSilentInterceptor(httpModule);
  }
}
