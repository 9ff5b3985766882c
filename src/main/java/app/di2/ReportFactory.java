/*
 * Builds a JobListUpdateController through AppModule.createResultHolder, whose only input is the
 * RangeUpdateTimeStorage passed here.
 */
package app.di2;

import app.dashboard.list.JobListUpdateController;
import app.dashboard.list.RangeUpdateTimeStorage;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class ReportFactory implements b_2<JobListUpdateController> {
  public static JobListUpdateController create(AppModule module,
                                               RangeUpdateTimeStorage rangeUpdateTimeStorage) {
    return d_2.e(module.createResultHolder(rangeUpdateTimeStorage));
  }
}
