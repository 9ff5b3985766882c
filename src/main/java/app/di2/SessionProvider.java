/*
 * Supplies a WorkFilterContract by forwarding logging, repository, DAO, settings, context,
 * analytics and event-bus dependencies to RepositoryModule.createSyncRepository. The result passes
 * through ProvisionChecks.checkProvidesReturn before it is returned.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.WorkFilterContract;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.work.repository.AppSettings;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import sync.Context2;

public final class SessionProvider implements ScopedProvider<WorkFilterContract> {

    public static WorkFilterContract provide(RepositoryModule module,
                                            Logger2 logger2,
                                            JobDetailsRepository jobDetailsRepository,
                                            JobDetailsStatusUpdatesDao jobDetailsStatusUpdatesDao,
                                            AppSettings appSettings,
                                            Context2 context2,
                                            EventListener eventListener,
                                            ae.c_2 eventBus) {

        // Arguments keep the parameter order exactly. The ae.c_2 value named eventBus goes last,
        // as in AppModule.createSyncEngine, which takes the same seven types.
        return ProvisionChecks.checkProvidesReturn(module.createSyncRepository(logger2,
                jobDetailsRepository,
                jobDetailsStatusUpdatesDao,
                appSettings,
                context2,
                eventListener,
                eventBus));
    }
}
