/*
 * Assembles a ClockInOutActions by handing a ClockInOutRepository, a ClockInOutFactory, a
 * ClockInScheduler, a ClockOutScheduler and an EventListener to
 * ClockInOutModule.provideClockInOutGateway. get resolves all five from their Providers on each
 * call, and provide accepts them already resolved.
 */
package app.di5;

import com.briratro.work.data.record.clockinout.ClockInOutFactory;

import app.analytics.EventListener;
import app.clockinout.ClockInOutActions;
import app.clockinout.ClockInScheduler;
import app.clockinout.ClockOutScheduler;
import app.work.repository.ClockInOutRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ClockInOutSyncFactory implements Factory<ClockInOutActions> {
  private final ClockInOutModule module;

  private final Provider<ClockInOutRepository> repositoryProvider;

  private final Provider<ClockInOutFactory> factoryProvider;

  /**
   * Holds the ClockInScheduler provider, whose value is the third argument to the module.
   */
  private final Provider<ClockInScheduler> eventListenerProvider;

  /**
   * Holds the ClockOutScheduler provider, whose value is passed fourth.
   */
  private final Provider<ClockOutScheduler> schedulerProvider;

  /**
   * Holds the EventListener provider, whose value is passed last.
   */
  private final Provider<EventListener> listenerProvider;

  public ClockInOutSyncFactory(ClockInOutModule module,
      Provider<ClockInOutRepository> repositoryProvider,
      Provider<ClockInOutFactory> factoryProvider,
      Provider<ClockInScheduler> eventListenerProvider,
      Provider<ClockOutScheduler> schedulerProvider,
      Provider<EventListener> listenerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.factoryProvider = factoryProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.schedulerProvider = schedulerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ClockInOutActions get() {
    // Five Provider lookups happen on every call, so each gateway gets whatever instances the
    // providers return at that moment.
    return Preconditions.e(module.provideClockInOutGateway(repositoryProvider.get(), factoryProvider.get(), eventListenerProvider.get(), schedulerProvider.get(), listenerProvider.get()));
  }

  public static ClockInOutActions provide(ClockInOutModule module,
      ClockInOutRepository repositoryProvider, ClockInOutFactory factoryProvider,
      ClockInScheduler eventListenerProvider, ClockOutScheduler schedulerProvider,
      EventListener listenerProvider) {
    return Preconditions.e(module.provideClockInOutGateway(repositoryProvider, factoryProvider, eventListenerProvider, schedulerProvider, listenerProvider));
  }
}
