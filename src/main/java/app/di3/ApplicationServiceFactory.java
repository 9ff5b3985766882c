package app.di3;

import android.app.Application;

import persistence.ApplicationDatabase;

/**
 * Supplies the ApplicationDatabase through AppModule.provideAppState. The Application is
 * fetched from its provider on every get(), and this factory caches nothing.
 */
public final class ApplicationServiceFactory implements xc.b_2<ApplicationDatabase> {
  private final AppModule module;

  private final yc.a_2<Application> applicationProvider;

  public ApplicationServiceFactory(AppModule module, yc.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(
      AppModule module, yc.a_2<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  public static ApplicationDatabase proxyProvideService(AppModule instance, Application app) {
    return xc.d_2.e(instance.provideAppState(app));
  }

  @Override
  public ApplicationDatabase get() {
    return proxyProvideService(module, applicationProvider.get());
  }
}
