/*
 * Supplies a JobDetailsUpdateController by passing the last-update store and the range-update
 * store to AppModule.createMapHelper, returning the result through xc.d_2.e.
 */
package app.di2;

import app.jobdetails.JobDetailsUpdateController;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;

public final class LocationProvider implements xc.b_2<JobDetailsUpdateController> {
  public static JobDetailsUpdateController provide(AppModule module, LastUpdateStore store, RangeUpdateStore rangeStore) {
    return xc.d_2.e(module.createMapHelper(store, rangeStore));
  }
}
