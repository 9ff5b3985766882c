/*
 * Builds a DataLoader through ReportModule.provideReport, which constructs a new DataLoader from a
 * Context2 and a ReportConfig.
 */
package app.di5;

import app.work.repository.ReportConfig;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import loading.DataLoader;
import sync.Context2;

public final class ReportFactory implements Factory<DataLoader> {
  private final ReportModule module;

  private final Provider<Context2> contextProvider;

  private final Provider<ReportConfig> configProvider;

  public ReportFactory(ReportModule module, Provider<Context2> contextProvider,
      Provider<ReportConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DataLoader get() {
    // Both dependencies are resolved anew on every call, and each call gives a distinct DataLoader
    // because the module uses new.
    return Preconditions.e(module.provideReport(contextProvider.get(), configProvider.get()));
  }

  public static DataLoader provide(ReportModule module, Context2 contextProvider,
      ReportConfig configProvider) {
    return Preconditions.e(module.provideReport(contextProvider, configProvider));
  }
}
