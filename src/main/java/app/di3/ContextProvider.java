/*
 * Supplies a Context by calling provideContext on the stored AppContextModule, which returns the
 * application's getApplicationContext() result, then passes it through xc.d_2.e.
 */
package app.di3;

import android.content.Context;

public final class ContextProvider implements xc.b_2<Context> {
  private final AppContextModule module;

  public ContextProvider(AppContextModule module) {
    this.module = module;
  }

  public static ContextProvider create(AppContextModule module) {
    return new ContextProvider(module);
  }

  public static Context proxyProvideContext(AppContextModule instance) {
    return xc.d_2.e(instance.provideContext());
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }
}
