/*
 * Builds a WorkerDetailsView through ServiceModule.createVehicleService from the job details
 * repository and the analytics EventListener, both passed on unchanged.
 */
package app.di2;

import app.analytics.EventListener;
import app.ui.callbacks.WorkerDetailsView;
import app.work.repository.JobDetailsRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class ProjectionDataFactory implements b_2<WorkerDetailsView> {
  public static WorkerDetailsView create(ServiceModule module, JobDetailsRepository jobDetailsRepository, EventListener eventListener) {
    return d_2.e(module.createVehicleService(jobDetailsRepository, eventListener));
  }
}
