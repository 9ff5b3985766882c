package app.di2;

import app.analytics.EventListener;
import app.api.ApiService;
import app.contracts.JobInfoContract;
import app.location.LocationTracker;
import app.tracking.TrackingPresenter;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for TrackingPresenter, built from the API service, job info contract, listener
 * and location tracker.
 */
public final class TrackingPresenterFactory implements b_2<TrackingPresenter> {
  public static TrackingPresenter create(ServiceModule module, ApiService apiService, JobInfoContract jobInfoContract,
      EventListener eventListener, LocationTracker locationTracker) {
    return d_2.e(module.createTrackingPresenter(apiService, jobInfoContract, eventListener, locationTracker));
  }
}
