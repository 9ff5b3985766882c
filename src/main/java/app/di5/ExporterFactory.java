/*
 * Builds an Exporter2 through ExporterModule.provideExporter, which constructs an ExporterImpl
 * from a Logger2, a JobDetailsRepository and a JobDetailsStatusUpdatesDao. get resolves the three
 * from their providers on each call, and provide takes them directly.
 */
package app.di5;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.db.Exporter2;
import javax.inject.Provider;

public final class ExporterFactory implements Factory<Exporter2> {
  private final ExporterModule module;

  private final Provider<Logger2> loggerProvider;

  private final Provider<JobDetailsRepository> repositoryProvider;

  private final Provider<JobDetailsStatusUpdatesDao> daoProvider;

  public ExporterFactory(ExporterModule module, Provider<Logger2> loggerProvider,
      Provider<JobDetailsRepository> repositoryProvider,
      Provider<JobDetailsStatusUpdatesDao> daoProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public Exporter2 get() {
    // The module uses new, so every call gives a separate ExporterImpl.
    return Preconditions.e(module.provideExporter(loggerProvider.get(), repositoryProvider.get(), daoProvider.get()));
  }

  public static Exporter2 provide(ExporterModule module, Logger2 loggerProvider,
      JobDetailsRepository repositoryProvider, JobDetailsStatusUpdatesDao daoProvider) {
    return Preconditions.e(module.provideExporter(loggerProvider, repositoryProvider, daoProvider));
  }
}
