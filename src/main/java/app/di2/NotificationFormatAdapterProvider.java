package app.di2;

import app.session.LoginContract;
import login.LoginPresenter;

public final class NotificationFormatAdapterProvider implements xc.b_2<LoginPresenter> {
  /**
   * Produces the login screen's presenter from NotificationModule.createFormatter.
   */
  public static LoginPresenter provide(NotificationModule module, LoginContract contract) {
    return xc.d_2.e(module.createFormatter(contract));
  }
}
