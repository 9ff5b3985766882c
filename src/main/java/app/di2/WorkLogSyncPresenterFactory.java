/*
 * Builds a MainPresenterContract through AppModule.createMapPresenter, whose only input is the
 * DriverSessionManager passed here.
 */
package app.di2;

import app.jobdetails.MainPresenterContract;
import worklog.DriverSessionManager;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkLogSyncPresenterFactory implements b_2<MainPresenterContract> {
  public static MainPresenterContract create(AppModule module, DriverSessionManager workRecordSyncer) {
    return d_2.e(module.createMapPresenter(workRecordSyncer));
  }
}
