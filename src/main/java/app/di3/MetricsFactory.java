/*
 * Supplies a SyncManager: each get() resolves a ConnectivityChecker and hands it to
 * ServiceModule.createMetrics, which passes it, together with he.a_2.b(), to
 * SyncManager.getInstance.
 */
package app.di3;

import app.jobsync.SyncManager;
import session.ConnectivityChecker;

public final class MetricsFactory implements xc.b_2<SyncManager> {
  private final ServiceModule serviceModule;

  private final yc.a_2<ConnectivityChecker> sessionSourceProvider;

  public MetricsFactory(
      ServiceModule serviceModule,
      yc.a_2<ConnectivityChecker> sessionSourceProvider) {
    this.serviceModule = serviceModule;
    this.sessionSourceProvider = sessionSourceProvider;
  }

  public static MetricsFactory create(
      ServiceModule serviceModule,
      yc.a_2<ConnectivityChecker> sessionSourceProvider) {
    return new MetricsFactory(serviceModule, sessionSourceProvider);
  }

  public static SyncManager proxyProvideMetrics(
      ServiceModule instance, ConnectivityChecker sessionSource) {
    return xc.d_2.e(instance.createMetrics(sessionSource));
  }

  @Override
  public SyncManager get() {
    // This factory stores no result, so whether repeated calls share one SyncManager depends on
    // SyncManager.getInstance.
    return proxyProvideMetrics(serviceModule, sessionSourceProvider.get());
  }
}
