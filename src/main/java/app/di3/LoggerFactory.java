/*
 * Supplies a UserIdLogger from ServiceModule.createLogger, which chooses a NoOpUserIdLogger under
 * Robolectric and a CrashlyticsUserIdLogger otherwise. Nothing is cached here.
 */
package app.di3;

import analytics.UserIdLogger;

public final class LoggerFactory implements xc.b_2<UserIdLogger> {
  private final ServiceModule serviceModule;

  public LoggerFactory(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }

  public static LoggerFactory create(ServiceModule serviceModule) {
    return new LoggerFactory(serviceModule);
  }

  public static UserIdLogger proxyProvideLogger(ServiceModule instance) {
    return xc.d_2.e(instance.createLogger());
  }

  @Override
  public UserIdLogger get() {
    return proxyProvideLogger(serviceModule);
  }
}
