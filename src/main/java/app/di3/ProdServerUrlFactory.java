/*
 * Supplies a URL string from HttpModule.loadApiUrl, not loadServerUrl, for the Context resolved on
 * each get(). That call also invokes ServerConfig.setApiUrl, so every get() has that side effect.
 */
package app.di3;

import android.content.Context;

public final class ProdServerUrlFactory implements xc.b_2<String> {
  private final HttpModule httpModule;

  private final yc.a_2<Context> contextProvider;

  public ProdServerUrlFactory(HttpModule httpModule, yc.a_2<Context> contextProvider) {
    this.httpModule = httpModule;
    this.contextProvider = contextProvider;
  }

  public static ProdServerUrlFactory create(
      HttpModule httpModule, yc.a_2<Context> contextProvider) {
    return new ProdServerUrlFactory(httpModule, contextProvider);
  }

  public static String proxyProvideProdServerUrl(HttpModule instance, Context context) {
    return xc.d_2.e(instance.loadApiUrl(context));
  }

  @Override
  public String get() {
    return proxyProvideProdServerUrl(httpModule, contextProvider.get());
  }
}
