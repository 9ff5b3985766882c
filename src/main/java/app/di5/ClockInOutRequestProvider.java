/*
 * Supplies a ClockInOutRequestFactory from ClockInOutModule.provideClockInOutRequestFactory
 * without further dependencies; both entry points call the module anew and pass the result through
 * Preconditions.e.
 */
package app.di5;

import com.briratro.work.data.record.clockinout.ClockInOutRequestFactory;

import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class ClockInOutRequestProvider implements Factory<ClockInOutRequestFactory> {
  private final ClockInOutModule module;

  public ClockInOutRequestProvider(ClockInOutModule module) {
    this.module = module;
  }

  @Override
  public ClockInOutRequestFactory get() {
    return Preconditions.e(module.provideClockInOutRequestFactory());
  }

  public static ClockInOutRequestFactory provide(ClockInOutModule module) {
    return Preconditions.e(module.provideClockInOutRequestFactory());
  }
}
