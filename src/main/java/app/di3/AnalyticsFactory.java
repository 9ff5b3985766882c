/*
 * Supplies a WorkService by pulling a WorkApi, a SessionStore and a Scheduler from its
 * dependencies on each get() and handing them, with the DataModule fixed at construction, to the
 * static proxy method.
 */
package app.di3;

import app.api.WorkApi;
import scheduling.Scheduler;
import remote.SessionStore;
import work.api.WorkService;

/**
 * Builds the WorkService through DataModule.provideProtocol. Here the provider order is
 * WorkApi, SessionStore, Scheduler, which differs from ModelStoreFactory, so a create() call
 * copied between the two will not compile.
 */
public final class AnalyticsFactory implements xc.b_2<WorkService> {
  private final DataModule module;

  private final yc.a_2<WorkApi> firstProvider;

  private final yc.a_2<SessionStore> secondProvider;

  private final yc.a_2<Scheduler> thirdProvider;

  public AnalyticsFactory(
      DataModule module,
      yc.a_2<WorkApi> firstProvider,
      yc.a_2<SessionStore> secondProvider,
      yc.a_2<Scheduler> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static AnalyticsFactory create(
      DataModule module,
      yc.a_2<WorkApi> firstProvider,
      yc.a_2<SessionStore> secondProvider,
      yc.a_2<Scheduler> thirdProvider) {
    return new AnalyticsFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * get() delegates to this static method, and callers that already hold resolved objects can call
   * it directly instead of using the stored dependencies.
   */
  public static WorkService proxyProvideAnalytics(
      DataModule instance,
      WorkApi api,
      SessionStore sessionStore,
      Scheduler scheduler) {
    return xc.d_2.e(instance.provideProtocol(api, sessionStore, scheduler));
  }

  @Override
  public WorkService get() {
    // The three dependencies are resolved first to third each time get() runs, so this factory
    // never reuses a WorkService between calls.
    return proxyProvideAnalytics(
        module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
