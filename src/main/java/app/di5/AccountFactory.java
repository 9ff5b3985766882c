/*
 * Builds a JobAcceptedListener by passing a Context2, an EventBus and a JobDetailsStatusUpdatesDao
 * to WorkListModule.provideAcceptStatusService, and returns the result through Preconditions.e.
 * The get method pulls each dependency from its Provider at call time, while the static provide
 * takes values the caller already holds.
 */
package app.di5;

import app.data.updates.JobDetailsStatusUpdatesDao;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.event.EventBus;
import javax.inject.Provider;
import jobmap.JobAcceptedListener;
import sync.Context2;

public final class AccountFactory implements Factory<JobAcceptedListener> {
  private final WorkListModule module;

  private final Provider<Context2> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<JobDetailsStatusUpdatesDao> daoProvider;

  public AccountFactory(WorkListModule module,
      Provider<Context2> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<JobDetailsStatusUpdatesDao> daoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public JobAcceptedListener get() {
    // Nothing is cached here, so every call runs the module method again with freshly resolved
    // dependencies.
    return Preconditions.e(module.provideAcceptStatusService(contextProvider.get(), eventBusProvider.get(), daoProvider.get()));
  }

  public static JobAcceptedListener provide(WorkListModule module, Context2 contextProvider,
      EventBus eventBusProvider, JobDetailsStatusUpdatesDao daoProvider) {
    return Preconditions.e(module.provideAcceptStatusService(contextProvider, eventBusProvider, daoProvider));
  }
}
