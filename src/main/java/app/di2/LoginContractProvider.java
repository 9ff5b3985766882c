/*
 * Supplies the LoginContract through NotificationModule.createNotifier, which builds
 * app.session2.LoginPresenter from the auth service, the LoginResultListener, the data loader, the
 * event listener and the string setting, all forwarded in the order received.
 */
package app.di2;

import app.analytics.EventListener;
import app.session.LoginResultListener;
import app.session.LoginContract;
import app.work.repository.StringSetting;
import loading.DataLoader;
import work.api.AuthService;

public final class LoginContractProvider implements xc.b_2<LoginContract> {
  public static LoginContract provide(NotificationModule module, AuthService authService, LoginResultListener companySettingsSaver, DataLoader dataLoader, EventListener eventListener, StringSetting setting) {
    return xc.d_2.e(module.createNotifier(authService, companySettingsSaver, dataLoader, eventListener, setting));
  }
}
