/*
 * Supplies a TemplatesService: each get() fetches a Scheduler, a SessionStore and a WorkApi afresh
 * and passes them, with the stored DataModule, to proxyProvideAnalyticsService, keeping no result
 * between calls.
 */
package app.di3;

import app.api.WorkApi;
import scheduling.Scheduler;
import remote.SessionStore;
import work.api.TemplatesService;

/**
 * Creates the TemplatesService through DataModule.provideSocket. Unlike the sibling
 * factories, the Scheduler comes first, then SessionStore, then WorkApi, and this order must match
 * the parameters of provideSocket.
 */
public final class AnalyticsServiceFactory implements xc.b_2<TemplatesService> {
  private final DataModule module;

  private final yc.a_2<Scheduler> firstProvider;

  private final yc.a_2<SessionStore> secondProvider;

  private final yc.a_2<WorkApi> thirdProvider;

  public AnalyticsServiceFactory(
      DataModule module,
      yc.a_2<Scheduler> firstProvider,
      yc.a_2<SessionStore> secondProvider,
      yc.a_2<WorkApi> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static AnalyticsServiceFactory create(
      DataModule module,
      yc.a_2<Scheduler> firstProvider,
      yc.a_2<SessionStore> secondProvider,
      yc.a_2<WorkApi> thirdProvider) {
    return new AnalyticsServiceFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * The arguments go to provideSocket in the order they arrive, and because all three types
   * differ, a swapped argument fails to compile instead of going into the wrong slot.
   */
  public static TemplatesService proxyProvideAnalyticsService(
      DataModule instance,
      Scheduler scheduler,
      SessionStore sessionStore,
      WorkApi workApi) {
    return xc.d_2.e(
        instance.provideSocket(scheduler, sessionStore, workApi));
  }

  @Override
  public TemplatesService get() {
    // firstProvider yields the Scheduler, secondProvider the SessionStore and thirdProvider the
    // WorkApi, which matches the static method's parameter list.
    return proxyProvideAnalyticsService(
        module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
