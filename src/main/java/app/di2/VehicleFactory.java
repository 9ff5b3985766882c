/*
 * Supplies the WorkRecordLoader by passing the logger and exporter to the module's
 * createRecordStore and returning the result of xc.d_2.e on it.
 */
package app.di2;

import app.db.Exporter2;
import app.work.repository.Logger2;
import worklog.WorkRecordLoader;

public final class VehicleFactory implements xc.b_2<WorkRecordLoader> {
  /**
   * WorkRecordLoader comes from AppModule.createRecordStore.
   */
  public static WorkRecordLoader provide(AppModule module, Logger2 logger2, Exporter2 exporter2) {
    return xc.d_2.e(module.createRecordStore(logger2, exporter2));
  }
}
