/*
 * Supplies a ReportConfig by resolving two StringSetting values and passing them, with the
 * AppModule, to provideSubmitter through proxyProvideSyncScheduler.
 */
package app.di3;

import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;

public final class SyncSchedulerFactory implements xc.b_2<ReportConfig> {
  private final AppModule module;

  /**
   * Both dependencies have the same type, so swapping them still compiles, and only their order
   * decides which one becomes timeSource and which timeProvider.
   */
  private final yc.a_2<StringSetting> firstProvider;

  private final yc.a_2<StringSetting> secondProvider;

  public SyncSchedulerFactory(
      AppModule module,
      yc.a_2<StringSetting> firstProvider,
      yc.a_2<StringSetting> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SyncSchedulerFactory create(
      AppModule module,
      yc.a_2<StringSetting> firstProvider,
      yc.a_2<StringSetting> secondProvider) {
    return new SyncSchedulerFactory(module, firstProvider, secondProvider);
  }

  public static ReportConfig proxyProvideSyncScheduler(
      AppModule instance,
      StringSetting timeSource,
      StringSetting timeProvider) {
    return xc.d_2.e(instance.provideSubmitter(timeSource, timeProvider));
  }

  @Override
  public ReportConfig get() {
    // firstProvider feeds timeSource and secondProvider feeds timeProvider.
    return proxyProvideSyncScheduler(module, firstProvider.get(), secondProvider.get());
  }
}
