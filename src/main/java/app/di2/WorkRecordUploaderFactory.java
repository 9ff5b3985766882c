/*
 * Builds a StatusHandler through AppModule.createWorkApi from the WorkService, an Exporter2 and
 * the app.events EventBus, forwarded in that order.
 */
package app.di2;

import work.api.WorkService;
import app.events.EventBus;
import app.db.Exporter2;
import worklog.StatusHandler;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkRecordUploaderFactory implements b_2<StatusHandler> {
  public static StatusHandler create(AppModule module, WorkService apiService, Exporter2 exporter, EventBus eventBus) {
    return d_2.e(module.createWorkApi(apiService, exporter, eventBus));
  }
}
