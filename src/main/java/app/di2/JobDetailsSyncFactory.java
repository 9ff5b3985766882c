/*
 * Static provider of the job details editor for the dependency graph. ServiceModule builds it from
 * the location listeners and callback, the single-job fetch factory, the job store, the work
 * filter, the sync manager, the scheduler and the analytics listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.JobDetailsEditor;
import app.contracts.WorkFilterContract;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import app.work.repository.JobDetailsRepository;
import scheduling.Scheduler;

public final class JobDetailsSyncFactory implements xc.b_2<JobDetailsEditor> {
  /**
   * Yields the editor built by createEventService; the nine arguments keep the module's order.
   */
  public static JobDetailsEditor provide(ServiceModule module, LocationUpdateListener locationUpdateListener, LocationUpdateCallback locationUpdateCallback, LocationEventListener locationEventListener, FetchSingleJobUseCaseFactory jobUseCaseFactory, JobDetailsRepository repository, WorkFilterContract workFilterContract, SyncManager syncManager, Scheduler scheduler, EventListener eventListener) {
    // The module is called directly, so a null module throws NullPointerException before the
    // editor is built.
    return xc.d_2.e(module.createEventService(locationUpdateListener, locationUpdateCallback, locationEventListener, jobUseCaseFactory, repository, workFilterContract, syncManager, scheduler, eventListener));
  }
}
