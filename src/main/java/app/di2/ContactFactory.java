/*
 * Static provider that exposes AppModule.createWorkApi's result as the graph's StatusHandler,
 * built from the work service, the exporter and the event bus.
 */
package app.di2;

import app.events.EventBus;
import app.db.Exporter2;
import work.api.WorkService;
import worklog.StatusHandler;

public final class ContactFactory implements xc.b_2<StatusHandler> {
  /**
   * StatusHandler comes from AppModule.createWorkApi.
   */
  public static StatusHandler provide(AppModule module, WorkService workService, Exporter2 exporter2, EventBus eventBus) {
    return xc.d_2.e(module.createWorkApi(workService, exporter2, eventBus));
  }
}
