/*
 * Builds a WorkRecordListLoader through AppModule.createWorkDataSource from an Exporter2 and the
 * app.events EventBus.
 */
package app.di2;

import app.events.EventBus;
import app.db.Exporter2;
import worklog.WorkRecordListLoader;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class InvoiceListFactory implements b_2<WorkRecordListLoader> {
  public static WorkRecordListLoader create(AppModule module, Exporter2 exporter, EventBus eventBus) {
    return d_2.e(module.createWorkDataSource(exporter, eventBus));
  }
}
