/*
 * Supplies the Application from an AppContextModule: get() hands the stored module to
 * proxyProvideApplication, which passes the result of provideApplication() through xc.d_2.e before
 * returning it.
 */
package app.di3;

import android.app.Application;

public final class ApplicationProvider implements xc.b_2<Application> {
  private final AppContextModule module;

  public ApplicationProvider(AppContextModule module) {
    this.module = module;
  }

  public static ApplicationProvider create(AppContextModule module) {
    return new ApplicationProvider(module);
  }

  public static Application proxyProvideApplication(AppContextModule instance) {
    return xc.d_2.e(instance.provideApplication());
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }
}
