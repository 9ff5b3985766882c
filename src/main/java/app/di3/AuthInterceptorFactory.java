/*
 * Produces the auth Interceptor by resolving an ae.c_2 value from its dependency and passing it to
 * HttpModule.createAuthInterceptor, which wraps it in a new AuthInterceptor.
 */
package app.di3;

import okhttp3.Interceptor;

public final class AuthInterceptorFactory implements xc.b_2<Interceptor> {
  private final HttpModule httpModule;

  /**
   * This dependency is resolved again on every get(), so each interceptor receives whatever value
   * it returns at that moment.
   */
  private final yc.a_2<ae.c_2> settingsProvider;

  public AuthInterceptorFactory(
      HttpModule httpModule, yc.a_2<ae.c_2> settingsProvider) {
    this.httpModule = httpModule;
    this.settingsProvider = settingsProvider;
  }

  public static AuthInterceptorFactory create(
      HttpModule httpModule, yc.a_2<ae.c_2> settingsProvider) {
    return new AuthInterceptorFactory(httpModule, settingsProvider);
  }

  public static Interceptor proxyProvideAuthInterceptor(
      HttpModule instance, ae.c_2 settings) {
    return xc.d_2.e(instance.createAuthInterceptor(settings));
  }

  @Override
  public Interceptor get() {
    return proxyProvideAuthInterceptor(httpModule, settingsProvider.get());
  }
}
