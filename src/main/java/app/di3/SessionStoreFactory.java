/*
 * Supplies a SessionState by resolving a ConnectivityChecker on each get() and passing it to
 * ServiceModule.asSessionStore, which returns that same object cast to SessionState.
 */
package app.di3;

import session.ConnectivityChecker;
import session.SessionState;

public final class SessionStoreFactory implements xc.b_2<SessionState> {
  private final ServiceModule serviceModule;

  private final yc.a_2<ConnectivityChecker> sessionSourceProvider;

  public SessionStoreFactory(
      ServiceModule serviceModule,
      yc.a_2<ConnectivityChecker> sessionSourceProvider) {
    this.serviceModule = serviceModule;
    this.sessionSourceProvider = sessionSourceProvider;
  }

  public static SessionStoreFactory create(
      ServiceModule serviceModule,
      yc.a_2<ConnectivityChecker> sessionSourceProvider) {
    return new SessionStoreFactory(serviceModule, sessionSourceProvider);
  }

  public static SessionState proxyProvideSessionStore(
      ServiceModule instance, ConnectivityChecker sessionSource) {
    return xc.d_2.e(instance.asSessionStore(sessionSource));
  }

  @Override
  public SessionState get() {
    // The object resolved here must also implement SessionState, or the cast inside asSessionStore
    // fails.
    return proxyProvideSessionStore(serviceModule, sessionSourceProvider.get());
  }
}
