/*
 * Static setters that each assign one collaborator field of a WorkDatabase; all four must be
 * called before onUpgrade, because syncIfNeeded uses every one of them.
 */
package work.db;

import app.session.SyncService;
import app.work.repository.JobRepository;
import app.work.repository.ReportConfig;
import org.greenrobot.eventbus.EventBus;

public final class WorkDatabaseInjector {

    public static void setJobRepository(WorkDatabase instance, JobRepository repository) {
        instance.jobRepository = repository;
    }

    public static void setUpdateRepository(WorkDatabase instance, EventBus repository) {
        instance.updateRepository = repository;
    }

    public static void setSyncService(WorkDatabase instance, SyncService syncService) {
        instance.syncService = syncService;
    }

    public static void setStatusRepository(WorkDatabase instance, ReportConfig repository) {
        instance.statusRepository = repository;
    }
}
