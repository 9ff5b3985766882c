/*
 * Builds a WorkRecordLoader through AppModule.createRecordStore from a Logger2 and an Exporter2,
 * passed in that order.
 */
package app.di2;

import app.db.Exporter2;
import app.work.repository.Logger2;
import worklog.WorkRecordLoader;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkRecordExporterFactory implements b_2<WorkRecordLoader> {
  public static WorkRecordLoader create(AppModule module, Logger2 userRepository, Exporter2 exporter) {
    return d_2.e(module.createRecordStore(userRepository, exporter));
  }
}
