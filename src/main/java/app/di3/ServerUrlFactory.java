/*
 * Supplies the server URL string from HttpModule.loadServerUrl for the Context resolved on each
 * get(). Each call rebuilds AppPreferences and calls ServerConfig.setServerUrl before reading the
 * URL back.
 */
package app.di3;

import android.content.Context;

public final class ServerUrlFactory implements xc.b_2<String> {
  private final HttpModule httpModule;

  private final yc.a_2<Context> contextProvider;

  public ServerUrlFactory(HttpModule httpModule, yc.a_2<Context> contextProvider) {
    this.httpModule = httpModule;
    this.contextProvider = contextProvider;
  }

  public static ServerUrlFactory create(HttpModule httpModule, yc.a_2<Context> contextProvider) {
    return new ServerUrlFactory(httpModule, contextProvider);
  }

  public static String proxyProvideServerUrl(HttpModule instance, Context context) {
    return xc.d_2.e(instance.loadServerUrl(context));
  }

  @Override
  public String get() {
    return proxyProvideServerUrl(httpModule, contextProvider.get());
  }
}
