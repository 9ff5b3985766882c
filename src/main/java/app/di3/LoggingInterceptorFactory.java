/*
 * Supplies the BASIC-level logging Interceptor from HttpModule.createBasicLoggingInterceptor. Each
 * get() asks the module again, and that method constructs a new HttpLoggingInterceptor every time.
 */
package app.di3;

import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements xc.b_2<Interceptor> {
  private final HttpModule httpModule;

  public LoggingInterceptorFactory(HttpModule httpModule) {
    this.httpModule = httpModule;
  }

  public static LoggingInterceptorFactory create(HttpModule httpModule) {
    return new LoggingInterceptorFactory(httpModule);
  }

  public static Interceptor proxyProvideLoggingInterceptor(HttpModule instance) {
    return xc.d_2.e(instance.createBasicLoggingInterceptor());
  }

  @Override
  public Interceptor get() {
    return proxyProvideLoggingInterceptor(httpModule);
  }
}
