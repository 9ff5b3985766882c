/*
 * Gets a HelpGateway from HelpModule.provideHelpGateway, whose only input is the analytics
 * EventListener.
 */
package app.di2;

import app.analytics.EventListener;
import app.help.data.HelpGateway;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class SettingsFactory implements b_2<HelpGateway> {
  public static HelpGateway create(HelpModule module, EventListener eventListener) {
    return d_2.e(module.provideHelpGateway(eventListener));
  }
}
