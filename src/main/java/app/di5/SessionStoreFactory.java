/*
 * Supplies a ClockInScheduler from ClockInOutModule.provideClockInUseCase for a Context2;
 * ConfigFactory builds the clock-out counterpart the same way.
 */
package app.di5;

import app.clockinout.ClockInScheduler;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import sync.Context2;

public final class SessionStoreFactory implements Factory<ClockInScheduler> {
  private final ClockInOutModule module;

  private final Provider<Context2> contextProvider;

  public SessionStoreFactory(ClockInOutModule module, Provider<Context2> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClockInScheduler get() {
    // The Context2 is resolved on every call, and no scheduler is kept here.
    return Preconditions.e(module.provideClockInUseCase(contextProvider.get()));
  }

  public static ClockInScheduler provide(ClockInOutModule module, Context2 contextProvider) {
    return Preconditions.e(module.provideClockInUseCase(contextProvider));
  }
}
