/*
 * Builds a ClockOutController through ClockInOutModule.provideClockInOutSyncer from a
 * ClockInOutActions.
 */
package app.di5;

import app.clockinout.ClockInOutActions;
import clockout.ClockOutController;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory<ClockOutController> {
  private final ClockInOutModule module;

  /**
   * Holds the ClockInOutActions provider, the type ClockInOutSyncFactory produces.
   */
  private final Provider<ClockInOutActions> factoryProvider;

  public SessionFactory(ClockInOutModule module,
      Provider<ClockInOutActions> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ClockOutController get() {
    // The actions object is fetched from its provider every time this runs, and no controller is
    // kept.
    return Preconditions.e(module.provideClockInOutSyncer(factoryProvider.get()));
  }

  public static ClockOutController provide(ClockInOutModule module,
      ClockInOutActions factoryProvider) {
    return Preconditions.e(module.provideClockInOutSyncer(factoryProvider));
  }
}
