/*
 * Builds a LocationUpdateCallback through WorkListModule.provideRejectUseCase from a Logger2, a
 * JobRejectedListener and an EventListener; get resolves them on each call, and provide takes them
 * already resolved.
 */
package app.di5;

import app.analytics.EventListener;
import app.location.LocationUpdateCallback;
import app.work.repository.Logger2;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import jobmap.JobRejectedListener;

public final class RemoteSyncFactory implements Factory<LocationUpdateCallback> {
  private final WorkListModule module;

  private final Provider<Logger2> loggerProvider;

  /**
   * Holds the JobRejectedListener provider, the type RemoteAccountFactory produces, and its value
   * is passed second.
   */
  private final Provider<JobRejectedListener> listenerProvider;

  private final Provider<EventListener> eventListenerProvider;

  public RemoteSyncFactory(WorkListModule module,
      Provider<Logger2> loggerProvider, Provider<JobRejectedListener> listenerProvider,
      Provider<EventListener> eventListenerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.listenerProvider = listenerProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public LocationUpdateCallback get() {
    // The order is logger, rejection listener, then event listener, matching the module method,
    // and all three are fetched anew on every call.
    return Preconditions.e(module.provideRejectUseCase(loggerProvider.get(), listenerProvider.get(), eventListenerProvider.get()));
  }

  public static LocationUpdateCallback provide(WorkListModule module, Logger2 loggerProvider,
      JobRejectedListener listenerProvider, EventListener eventListenerProvider) {
    return Preconditions.e(module.provideRejectUseCase(loggerProvider, listenerProvider, eventListenerProvider));
  }
}
