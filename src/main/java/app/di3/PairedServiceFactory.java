/*
 * Supplies a PartUpdatesDao by resolving a JobDetailsRepository and a
 * PartAndProductRemoteIdsSource and passing both, with the AppModule, to the static
 * proxyProvideSyncRepository.
 */
package app.di3;

import app.work.repository.JobDetailsRepository;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;

/**
 * Produces the PartUpdatesDao through AppModule.provideJobRunner. Nothing is cached here, so
 * every get() asks both providers again.
 */
public final class PairedServiceFactory implements xc.b_2<PartUpdatesDao> {
  private final AppModule module;

  private final yc.a_2<JobDetailsRepository> firstProvider;

  private final yc.a_2<PartAndProductRemoteIdsSource> secondProvider;

  public PairedServiceFactory(
      AppModule module,
      yc.a_2<JobDetailsRepository> firstProvider,
      yc.a_2<PartAndProductRemoteIdsSource> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairedServiceFactory create(
      AppModule module,
      yc.a_2<JobDetailsRepository> firstProvider,
      yc.a_2<PartAndProductRemoteIdsSource> secondProvider) {
    return new PairedServiceFactory(module, firstProvider, secondProvider);
  }

  /**
   * The arguments reach provideJobRunner in the order they arrive here: the repository first, then
   * the source.
   */
  public static PartUpdatesDao proxyProvideSyncRepository(
      AppModule instance,
      JobDetailsRepository repository,
      PartAndProductRemoteIdsSource source) {
    return xc.d_2.e(instance.provideJobRunner(repository, source));
  }

  @Override
  public PartUpdatesDao get() {
    // firstProvider yields the JobDetailsRepository and secondProvider the
    // PartAndProductRemoteIdsSource, and both are resolved before the module is called.
    return proxyProvideSyncRepository(module, firstProvider.get(), secondProvider.get());
  }
}
