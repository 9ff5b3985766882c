/*
 * Supplies a ClockInOutRepository from ClockInOutModule.provideClockInOutRepository, which needs
 * no other dependency; get and provide make the same call and pass the result through
 * Preconditions.e.
 */
package app.di5;

import app.work.repository.ClockInOutRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class ClockFactory implements Factory<ClockInOutRepository> {
  private final ClockInOutModule module;

  public ClockFactory(ClockInOutModule module) {
    this.module = module;
  }

  @Override
  public ClockInOutRepository get() {
    return Preconditions.e(module.provideClockInOutRepository());
  }

  public static ClockInOutRepository provide(ClockInOutModule module) {
    return Preconditions.e(module.provideClockInOutRepository());
  }
}
