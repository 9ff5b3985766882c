/*
 * Builds a LocationUpdateListener through WorkListModule.provideAcceptUseCase from a Logger2, a
 * JobAcceptedListener and an EventListener. It mirrors RemoteSyncFactory, with the accepted
 * listener in place of the rejected one.
 */
package app.di5;

import app.analytics.EventListener;
import app.location.LocationUpdateListener;
import app.work.repository.Logger2;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import jobmap.JobAcceptedListener;

public final class SyncManagerFactory implements Factory<LocationUpdateListener> {
  private final WorkListModule module;

  private final Provider<Logger2> loggerProvider;

  /**
   * Holds the JobAcceptedListener provider, the type AccountFactory produces, and its value is
   * passed second.
   */
  private final Provider<JobAcceptedListener> listenerProvider;

  private final Provider<EventListener> eventListenerProvider;

  public SyncManagerFactory(WorkListModule module,
      Provider<Logger2> loggerProvider, Provider<JobAcceptedListener> listenerProvider,
      Provider<EventListener> eventListenerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.listenerProvider = listenerProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public LocationUpdateListener get() {
    // All three are resolved anew on each call, and the module is called again each time.
    return Preconditions.e(module.provideAcceptUseCase(loggerProvider.get(), listenerProvider.get(), eventListenerProvider.get()));
  }

  public static LocationUpdateListener provide(WorkListModule module, Logger2 loggerProvider,
      JobAcceptedListener listenerProvider, EventListener eventListenerProvider) {
    return Preconditions.e(module.provideAcceptUseCase(loggerProvider, listenerProvider, eventListenerProvider));
  }
}
