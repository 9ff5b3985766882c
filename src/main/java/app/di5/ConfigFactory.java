/*
 * Supplies a ClockOutScheduler from ClockInOutModule.provideClockOutUseCase, given a Context2.
 */
package app.di5;

import app.clockinout.ClockOutScheduler;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import sync.Context2;

public final class ConfigFactory implements Factory<ClockOutScheduler> {
  private final ClockInOutModule module;

  private final Provider<Context2> contextProvider;

  public ConfigFactory(ClockInOutModule module, Provider<Context2> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClockOutScheduler get() {
    // The Context2 is fetched from its provider on each call, and the module method runs again
    // every time.
    return Preconditions.e(module.provideClockOutUseCase(contextProvider.get()));
  }

  public static ClockOutScheduler provide(ClockInOutModule module, Context2 contextProvider) {
    return Preconditions.e(module.provideClockOutUseCase(contextProvider));
  }
}
