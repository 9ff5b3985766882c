/*
 * Supplies an EventListener: each get() resolves an Application and a UserIdLogger and passes them
 * to ServiceModule.createTracker, which builds a new TrackerImpl from both.
 */
package app.di3;

import android.app.Application;

import app.analytics.EventListener;
import analytics.UserIdLogger;

public final class TrackerFactory implements xc.b_2<EventListener> {
  private final ServiceModule serviceModule;

  private final yc.a_2<Application> applicationProvider;

  private final yc.a_2<UserIdLogger> loggerProvider;

  public TrackerFactory(
      ServiceModule serviceModule,
      yc.a_2<Application> applicationProvider,
      yc.a_2<UserIdLogger> loggerProvider) {
    this.serviceModule = serviceModule;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  public static TrackerFactory create(
      ServiceModule serviceModule,
      yc.a_2<Application> applicationProvider,
      yc.a_2<UserIdLogger> loggerProvider) {
    return new TrackerFactory(serviceModule, applicationProvider, loggerProvider);
  }

  public static EventListener proxyProvideTracker(
      ServiceModule instance, Application application, UserIdLogger logger) {
    return xc.d_2.e(instance.createTracker(application, logger));
  }

  @Override
  public EventListener get() {
    // The Application is resolved before the logger. No result is stored, so every call constructs
    // another TrackerImpl through createTracker.
    return proxyProvideTracker(serviceModule, applicationProvider.get(), loggerProvider.get());
  }
}
