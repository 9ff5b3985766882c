/*
 * Builds a JobRejectedListener by passing a Context2, an EventBus and a JobDetailsStatusUpdatesDao
 * to WorkListModule.provideRejectStatusService; it mirrors AccountFactory but calls the reject
 * method. get resolves each dependency on each call, and provide takes resolved values.
 */
package app.di5;

import app.data.updates.JobDetailsStatusUpdatesDao;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.event.EventBus;
import javax.inject.Provider;
import jobmap.JobRejectedListener;
import sync.Context2;

public final class RemoteAccountFactory implements Factory<JobRejectedListener> {
  private final WorkListModule module;

  private final Provider<Context2> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<JobDetailsStatusUpdatesDao> daoProvider;

  public RemoteAccountFactory(WorkListModule module,
      Provider<Context2> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<JobDetailsStatusUpdatesDao> daoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public JobRejectedListener get() {
    // The module runs again on each call, and this factory keeps no listener between calls.
    return Preconditions.e(module.provideRejectStatusService(contextProvider.get(), eventBusProvider.get(), daoProvider.get()));
  }

  public static JobRejectedListener provide(WorkListModule module, Context2 contextProvider,
      EventBus eventBusProvider, JobDetailsStatusUpdatesDao daoProvider) {
    return Preconditions.e(module.provideRejectStatusService(contextProvider, eventBusProvider, daoProvider));
  }
}
