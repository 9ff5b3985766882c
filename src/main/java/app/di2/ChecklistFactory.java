/*
 * Static provider that exposes AppModule.createMapPresenter's result as the graph's
 * MainPresenterContract, built from the driver session manager.
 */
package app.di2;

import app.jobdetails.MainPresenterContract;
import worklog.DriverSessionManager;

public final class ChecklistFactory implements xc.b_2<MainPresenterContract> {
  /**
   * MainPresenterContract comes from AppModule.createMapPresenter.
   */
  public static MainPresenterContract provide(AppModule module, DriverSessionManager driverSessionManager) {
    return xc.d_2.e(module.createMapPresenter(driverSessionManager));
  }
}
