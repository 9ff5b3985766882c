/*
 * Supplies a Context2 by calling AppModule.provideJobManager with an Application and an
 * ApplicationDatabase, and passes that result through d_2.e. The static provide does the work for
 * callers that already hold both values, while get first reads them from the stored a_2 instances.
 */
package app.di3;

import android.app.Application;

import persistence.ApplicationDatabase;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;
import yc.a_2;

public final class ServiceProviderFactory implements b_2<Context2> {
  private final AppModule module;

  private final a_2<Application> applicationProvider;

  private final a_2<ApplicationDatabase> configProvider;

  public ServiceProviderFactory(AppModule module, a_2<Application> applicationProvider, a_2<ApplicationDatabase> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  public static ServiceProviderFactory create(AppModule module, a_2<Application> applicationProvider, a_2<ApplicationDatabase> configProvider) {
    return new ServiceProviderFactory(module, applicationProvider, configProvider);
  }

  public static Context2 provide(AppModule module, Application application, ApplicationDatabase config) {
    return d_2.e(module.provideJobManager(application, config));
  }

  @Override
  public Context2 get() {
    // Nothing is cached here, so every get calls the module's provideJobManager once more.
    return provide(module, applicationProvider.get(), configProvider.get());
  }
}
