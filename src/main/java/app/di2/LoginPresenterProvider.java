/*
 * Supplies a login.LoginPresenter by wrapping the LoginContract in a LoginPresenterImpl through
 * NotificationModule.createFormatter.
 */
package app.di2;

import app.session.LoginContract;
import login.LoginPresenter;

public final class LoginPresenterProvider implements xc.b_2<LoginPresenter> {
  public static LoginPresenter provide(NotificationModule module, LoginContract contract) {
    return xc.d_2.e(module.createFormatter(contract));
  }
}
