/*
 * Supplies a StatusIconFactory from AppModule.createStatusView, given the ThorApplication
 * instance, and returns it through xc.d_2.e.
 */
package app.di2;

import com.briratro.work.ThorApplication;
import com.briratro.work.ui.details.status.StatusIconFactory;

public final class StatusDetailsProvider implements xc.b_2<StatusIconFactory> {
  public static StatusIconFactory provide(AppModule module, ThorApplication application) {
    return xc.d_2.e(module.createStatusView(application));
  }
}
