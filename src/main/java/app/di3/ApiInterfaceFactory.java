/*
 * Builds the WorkApi client from a base URL string and three Interceptor dependencies by
 * forwarding them to HttpModule.createApiService. get() resolves all four dependencies on every
 * call in declaration order, then hands them to the static proxyProvideApiInterface.
 */
package app.di3;

import app.api.WorkApi;
import okhttp3.Interceptor;

public final class ApiInterfaceFactory implements xc.b_2<WorkApi> {
  private final HttpModule httpModule;

  private final yc.a_2<String> baseUrlProvider;

  /**
   * All three interceptor fields have the same type, so only their position tells them apart: the
   * first becomes the auth interceptor, the second the no-logging one and the third the logging
   * one.
   */
  private final yc.a_2<Interceptor> firstInterceptorProvider;

  private final yc.a_2<Interceptor> secondInterceptorProvider;

  private final yc.a_2<Interceptor> thirdInterceptorProvider;

  public ApiInterfaceFactory(
      HttpModule httpModule,
      yc.a_2<String> baseUrlProvider,
      yc.a_2<Interceptor> firstInterceptorProvider,
      yc.a_2<Interceptor> secondInterceptorProvider,
      yc.a_2<Interceptor> thirdInterceptorProvider) {
    this.httpModule = httpModule;
    this.baseUrlProvider = baseUrlProvider;
    this.firstInterceptorProvider = firstInterceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.thirdInterceptorProvider = thirdInterceptorProvider;
  }

  public static ApiInterfaceFactory create(
      HttpModule httpModule,
      yc.a_2<String> baseUrlProvider,
      yc.a_2<Interceptor> firstInterceptorProvider,
      yc.a_2<Interceptor> secondInterceptorProvider,
      yc.a_2<Interceptor> thirdInterceptorProvider) {
    return new ApiInterfaceFactory(
        httpModule,
        baseUrlProvider,
        firstInterceptorProvider,
        secondInterceptorProvider,
        thirdInterceptorProvider);
  }

  /**
   * The compiler cannot tell the three Interceptor arguments apart, so order matters here: passing
   * the logging interceptor first, for example, would put it in the slot createApiService uses for
   * the auth interceptor.
   */
  public static WorkApi proxyProvideApiInterface(
      HttpModule instance,
      String baseUrl,
      Interceptor authInterceptor,
      Interceptor noLoggingInterceptor,
      Interceptor loggingInterceptor) {
    return xc.d_2.e(
        instance.createApiService(baseUrl, authInterceptor, noLoggingInterceptor, loggingInterceptor));
  }

  @Override
  public WorkApi get() {
    return proxyProvideApiInterface(
        httpModule,
        baseUrlProvider.get(),
        firstInterceptorProvider.get(),
        secondInterceptorProvider.get(),
        thirdInterceptorProvider.get());
  }
}
