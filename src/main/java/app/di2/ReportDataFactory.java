/*
 * Gets a HelpPresenter from HelpModule.provideHelpContentGateway, built over the given
 * HelpGateway.
 */
package app.di2;

import app.help.data.HelpGateway;
import app.help.presenter.HelpPresenter;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class ReportDataFactory implements b_2<HelpPresenter> {
  public static HelpPresenter create(HelpModule module, HelpGateway helpGateway) {
    return d_2.e(module.provideHelpContentGateway(helpGateway));
  }
}
