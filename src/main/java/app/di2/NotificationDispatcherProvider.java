/*
 * Supplies the LogoutContract through NotificationModule.createDispatcher, which builds a
 * LogoutPresenter from the Android context, the user session manager and the ae.c_2 event bus.
 */
package app.di2;

import android.content.Context;
import app.session.LogoutContract;
import app.session.UserSessionManager;

public final class NotificationDispatcherProvider implements xc.b_2<LogoutContract> {
  public static LogoutContract provide(NotificationModule module, Context context, UserSessionManager userSession, ae.c_2 eventBus) {
    return xc.d_2.e(module.createDispatcher(context, userSession, eventBus));
  }
}
