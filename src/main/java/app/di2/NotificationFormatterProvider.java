package app.di2;

import app.analytics.EventListener;
import app.session.LoginContract;
import app.session.LoginResultListener;
import app.work.repository.StringSetting;
import loading.DataLoader;
import work.api.AuthService;

public final class NotificationFormatterProvider implements xc.b_2<LoginContract> {
  /**
   * Produces the login interactor from NotificationModule.createNotifier.
   */
  public static LoginContract provide(NotificationModule module, AuthService authService, LoginResultListener resultListener, DataLoader dataLoader, EventListener eventListener, StringSetting setting) {
    return xc.d_2.e(module.createNotifier(authService, resultListener, dataLoader, eventListener, setting));
  }
}
