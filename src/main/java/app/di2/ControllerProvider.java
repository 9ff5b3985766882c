/*
 * Supplies a JobDetailsDataSource by forwarding nine dependencies to
 * ServiceModule.createDriverService and passing the result through
 * ProvisionChecks.checkProvidesReturn before returning it. The class has no state, and the provide
 * method is static, so callers need only a ServiceModule instance and the dependencies.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.JobDetailsDataSource;
import app.contracts.WorkFilterContract;
import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import scheduling.Scheduler;
import app.work.repository.JobDetailsRepository;

public final class ControllerProvider implements ScopedProvider<JobDetailsDataSource> {

    public static JobDetailsDataSource provide(ServiceModule module,
                                               LocationUpdateListener locationUpdateListener,
                                               LocationUpdateCallback locationUpdateCallback,
                                               LocationEventListener locationEventListener,
                                               FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory,
                                               JobDetailsRepository jobDetailsRepository,
                                               WorkFilterContract workFilterContract,
                                               SyncManager syncManager,
                                               Scheduler scheduler,
                                               EventListener eventListener) {

        // Arguments go through in the same order as the parameters. The Scheduler here is
        // scheduling.Scheduler, which differs from the app.scheduling.Scheduler that
        // AppModule.createSessionHolder takes.
        return ProvisionChecks.checkProvidesReturn(module.createDriverService(locationUpdateListener,
                locationUpdateCallback,
                locationEventListener,
                fetchSingleJobUseCaseFactory,
                jobDetailsRepository,
                workFilterContract,
                syncManager,
                scheduler,
                eventListener));
    }
}
