/*
 * Supplies a JobService: each get() resolves a WorkApi, a Scheduler and a SessionStore from the
 * three stored dependencies and passes them, with the DataModule, to the static
 * proxyProvideModelStore.
 */
package app.di3;

import app.api.WorkApi;
import scheduling.Scheduler;
import work.api.JobService;
import remote.SessionStore;

/**
 * Creates the JobService through DataModule.provideCodec. The providers must reach create()
 * in the order WorkApi, Scheduler, SessionStore, matching the parameters of provideCodec.
 */
public final class ModelStoreFactory implements xc.b_2<JobService> {
  private final DataModule module;

  private final yc.a_2<WorkApi> firstProvider;

  private final yc.a_2<Scheduler> secondProvider;

  private final yc.a_2<SessionStore> thirdProvider;

  public ModelStoreFactory(
      DataModule module,
      yc.a_2<WorkApi> firstProvider,
      yc.a_2<Scheduler> secondProvider,
      yc.a_2<SessionStore> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ModelStoreFactory create(
      DataModule module,
      yc.a_2<WorkApi> firstProvider,
      yc.a_2<Scheduler> secondProvider,
      yc.a_2<SessionStore> thirdProvider) {
    return new ModelStoreFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Callers with resolved objects can use this method on its own; get() is the same call, fed from
   * the stored dependencies.
   */
  public static JobService proxyProvideModelStore(
      DataModule instance,
      WorkApi api,
      Scheduler scheduler,
      SessionStore sessionStore) {
    return xc.d_2.e(instance.provideCodec(api, scheduler, sessionStore));
  }

  @Override
  public JobService get() {
    // Resolution runs first, second, third, which yields the WorkApi, then the Scheduler, then the
    // SessionStore, and nothing is kept between calls.
    return proxyProvideModelStore(
        module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
