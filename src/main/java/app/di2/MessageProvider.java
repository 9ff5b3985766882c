/*
 * Supplies a WorkTask from AppModule.createPreferences, which receives the Context2 instance named
 * preferencesCreator.
 */
package app.di2;

import sync.Context2;
import worklog.WorkTask;

public final class MessageProvider implements xc.b_2<WorkTask> {
  public static WorkTask provide(AppModule module, Context2 preferencesCreator) {
    return xc.d_2.e(module.createPreferences(preferencesCreator));
  }
}
