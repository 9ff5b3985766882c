/*
 * Supplies the WorkRecordRepository by forwarding eleven dependencies to
 * AppModule.createWorkController and passing the result through
 * ProvisionChecks.checkProvidesReturn. AppModule then builds a DashboardGateway from them. That
 * gateway also depends on a JobListUpdateController, which AppModule.createResultHolder can build
 * from a RangeUpdateTimeStorage.
 */
package app.di2;

import app.analytics.EventListener;
import app.dashboard.list.JobListUpdateController;
import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.location.LocationEventListener;
import app.location.LocationUpdateCallback;
import app.location.LocationUpdateListener;
import app.work.repository.JobDetailsRepository;
import worklog.StatusHandler;
import worklog.WorkNoteHandler;
import worklog.WorkRecordListLoader;
import worklog.WorkRecordLoader;
import worklog.WorkRecordRepository;

public final class UseCaseProvider implements ScopedProvider<WorkRecordRepository> {

    public static WorkRecordRepository provide(AppModule module,
                                               WorkRecordListLoader workRecordListLoader,
                                               StatusHandler statusHandler,
                                               LocationUpdateListener locationUpdateListener,
                                               LocationUpdateCallback locationUpdateCallback,
                                               LocationEventListener locationEventListener,
                                               WorkNoteHandler workNoteHandler,
                                               FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory,
                                               JobDetailsRepository jobDetailsRepository,
                                               WorkRecordLoader workRecordLoader,
                                               EventListener eventListener,
                                               JobListUpdateController jobListUpdateController) {

        // The arguments follow this method's parameter order. AppModule.createWorkController then
        // reorders them for the DashboardGateway constructor, so a change to either parameter list
        // must be checked against both the module method and the gateway's constructor.
        return ProvisionChecks.checkProvidesReturn(module.createWorkController(workRecordListLoader,
                statusHandler,
                locationUpdateListener,
                locationUpdateCallback,
                locationEventListener,
                workNoteHandler,
                fetchSingleJobUseCaseFactory,
                jobDetailsRepository,
                workRecordLoader,
                eventListener,
                jobListUpdateController));
    }
}
