/*
 * Builds a Job through ClockInOutModule.provideClockInOutUpdater from a Context2, a
 * ClockInOutRepository and an EventBus, and returns it through Preconditions.e; provide does the
 * same with values already resolved.
 */
package app.di5;

import app.clockinout.Job;
import app.work.repository.ClockInOutRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.event.EventBus;
import javax.inject.Provider;
import sync.Context2;

public final class ApiFactory implements Factory<Job> {
  private final ClockInOutModule module;

  private final Provider<Context2> contextProvider;

  /**
   * Holds the provider for the ClockInOutRepository that is handed to the updater.
   */
  private final Provider<ClockInOutRepository> restProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApiFactory(ClockInOutModule module, Provider<Context2> contextProvider,
      Provider<ClockInOutRepository> restProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restProvider = restProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Job get() {
    // Arguments go in the module's order of context, repository and event bus, and each is fetched
    // anew on every call.
    return Preconditions.e(module.provideClockInOutUpdater(contextProvider.get(), restProvider.get(), eventBusProvider.get()));
  }

  public static Job provide(ClockInOutModule module, Context2 contextProvider,
      ClockInOutRepository restProvider, EventBus eventBusProvider) {
    return Preconditions.e(module.provideClockInOutUpdater(contextProvider, restProvider, eventBusProvider));
  }
}
