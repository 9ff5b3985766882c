/*
 * Builds the WorkFilterContract through AppModule.createSyncEngine from a Logger2, the job details
 * repository, the status updates DAO, AppSettings, the sync manager, the analytics listener and a
 * c_2 value.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.WorkFilterContract;
import app.data.updates.JobDetailsStatusUpdatesDao;
import ae.c_2;
import app.work.repository.JobDetailsRepository;
import app.work.repository.AppSettings;
import app.work.repository.Logger2;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkFilterContractFactory implements b_2<WorkFilterContract> {
  public static WorkFilterContract create(AppModule module, Logger2 userRepository,
      JobDetailsRepository jobDetailsRepository, JobDetailsStatusUpdatesDao statusUpdatesDao,
      AppSettings settingsRepository, Context2 syncManager, EventListener eventListener, c_2 eventBus) {
    // All seven inputs go on in the order received; none is read or checked here.
    return d_2.e(module.createSyncEngine(userRepository, jobDetailsRepository, statusUpdatesDao,
        settingsRepository, syncManager, eventListener, eventBus));
  }
}
