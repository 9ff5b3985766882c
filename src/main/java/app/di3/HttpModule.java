/*
 * Builds the HTTP layer. It resolves server and API URLs from an environment name, creates the
 * OkHttp logging and auth interceptors, and assembles OkHttp clients into WorkApi and AuthApi
 * implementations through a retrofit2 builder chain. The URL loaders write the environment into
 * ServerConfig's static state and then read the URL back. ApiInterfaceFactory feeds a URL and
 * three interceptors into createApiService.
 */
package app.di3;

import android.content.Context;

import app.api.AuthApi;
import app.api.WorkApi;
import network.AuthInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import app.preferences.AppPreferences;
import progress.ResponseCache;
import app.util2.Logger2;
import app.util2.ServerConfig;
import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class HttpModule {

  /**
   * Returns forcedEnv when it is non-empty, and otherwise falls back to the API server option
   * stored in the preferences.
   */
  private String resolveEnvironment(AppPreferences prefs) {
    String forcedEnv = "PROD";
    return StringUtils.isEmpty(forcedEnv) ? prefs.getApiServerOption().getValue() : forcedEnv;
  }

  String loadServerUrl(Context context) {
    String environment = resolveEnvironment(new AppPreferences(context));
    // The environment is written into ServerConfig before the URL is read back from it, and each
    // call builds a fresh AppPreferences from the given context.
    ServerConfig.setServerUrl(environment);
    return ServerConfig.getServerUrl();
  }

  String loadApiUrl(Context context) {
    String environment = resolveEnvironment(new AppPreferences(context));
    ServerConfig.setApiUrl(environment);
    return ServerConfig.getApiUrl();
  }

  WorkApi createApiService(
      String serverUrl,
      Interceptor authInterceptor,
      Interceptor noLoggingInterceptor,
      Interceptor loggingInterceptor) {
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    // All three timeouts get the same three-minute limit, and every other OkHttp client setting
    // keeps its default.
    builder.connectTimeout(3, TimeUnit.MINUTES);
    builder.readTimeout(3, TimeUnit.MINUTES);
    builder.writeTimeout(3, TimeUnit.MINUTES);
    // OkHttp runs application interceptors in the order they were added, so loggingInterceptor
    // sees each request before authInterceptor does.
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(authInterceptor);
    OkHttpClient client = builder.build();

    // The serverUrl and the client built above are passed into the builder chain, which ends by
    // producing the WorkApi implementation returned here.
    return new retrofit2.k_2.b_2()
        .c(serverUrl)
        .b(n9.a_2.d())
        .a(de.h_2.d())
        .g(client)
        .e()
            .d(WorkApi.class);
  }

  Interceptor createAuthInterceptor(ae.c_2 eventBus) {
    return new AuthInterceptor(eventBus);
  }

  ResponseCache createResponseCache() {
    return new ResponseCache();
  }

  Interceptor createBasicLoggingInterceptor() {
    // At BASIC level the interceptor logs request and response lines through Logger2::log, whereas
    // createNoLoggingInterceptor uses level NONE and logs nothing.
    okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor(Logger2::log);
    interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
    return interceptor;
  }

  Interceptor createNoLoggingInterceptor() {
    okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
    interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }

  AuthApi createSimpleService(String serverUrl) {
    // Unlike createApiService, this client has no timeouts or interceptors set, so OkHttp's
    // defaults apply.
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    return new retrofit2.k_2.b_2()
        .c(serverUrl)
        .b(n9.a_2.d())
        .a(de.h_2.d())
        .g(builder.build())
        .e()
        .d(AuthApi.class);
  }

}
