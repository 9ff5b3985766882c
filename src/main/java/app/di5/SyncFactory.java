/*
 * Builds a LocationEventListener through WorkListModule.provideWorkListUseCase from a Logger2 and
 * an EventListener; get resolves both on each call, and provide takes them already resolved.
 */
package app.di5;

import app.analytics.EventListener;
import app.location.LocationEventListener;
import app.work.repository.Logger2;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class SyncFactory implements Factory<LocationEventListener> {
  private final WorkListModule module;

  private final Provider<Logger2> loggerProvider;

  private final Provider<EventListener> eventListenerProvider;

  public SyncFactory(WorkListModule module,
      Provider<Logger2> loggerProvider, Provider<EventListener> eventListenerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public LocationEventListener get() {
    // The logger comes first and the listener second, matching the module, and no instance is kept
    // between calls.
    return Preconditions.e(module.provideWorkListUseCase(loggerProvider.get(), eventListenerProvider.get()));
  }

  public static LocationEventListener provide(WorkListModule module, Logger2 loggerProvider,
      EventListener eventListenerProvider) {
    return Preconditions.e(module.provideWorkListUseCase(loggerProvider, eventListenerProvider));
  }
}
