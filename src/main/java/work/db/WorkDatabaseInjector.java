package work.db;

import app.session.SyncService;
import app.work.repository.JobRepository;
import app.work.repository.ReportConfig;
import loading.DataLoader;

/**
 * Assigns the public dependency fields of a WorkDatabase. Each must be set before onUpgrade runs.
 */
public final class WorkDatabaseInjector {

    public static void setJobRepository(WorkDatabase instance, JobRepository repository) {
        instance.jobRepository = repository;
    }

    public static void setUpdateRepository(WorkDatabase instance, DataLoader repository) {
        instance.updateRepository = repository;
    }

    public static void setSyncService(WorkDatabase instance, SyncService syncService) {
        instance.syncService = syncService;
    }

    public static void setStatusRepository(WorkDatabase instance, ReportConfig repository) {
        instance.statusRepository = repository;
    }
}
