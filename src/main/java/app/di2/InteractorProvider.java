/*
 * Supplies a DashboardPresenter by calling AppModule.createDetailsInteractor with the repository,
 * mapper and sync manager, then passing the result through ProvisionChecks.checkProvidesReturn.
 * AppModule then builds a DashboardListPresenter, giving it the mapper before the repository.
 */
package app.di2;

import app.dashboard.list.DashboardPresenter;
import app.dashboard.list.StatusItemMapper;
import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.jobsync.SyncManager;
import worklog.WorkRecordRepository;

public final class InteractorProvider implements ScopedProvider<DashboardPresenter> {

    public static DashboardPresenter provide(AppModule module,
                                             WorkRecordRepository workRecordRepository,
                                             StatusItemMapper statusItemMapper,
                                             SyncManager syncManager) {

        return ProvisionChecks.checkProvidesReturn(module.createDetailsInteractor(workRecordRepository,
                statusItemMapper,
                syncManager));
    }
}
