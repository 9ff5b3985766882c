/*
 * Static provider that exposes AppModule.createSyncEngine's result as the graph's
 * WorkFilterContract.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.WorkFilterContract;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.work.repository.AppSettings;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import sync.Context2;

public final class SessionFactory implements xc.b_2<WorkFilterContract> {
  /**
   * WorkFilterContract comes from AppModule.createSyncEngine.
   */
  public static WorkFilterContract provide(AppModule module, Logger2 logger2, JobDetailsRepository jobDetailsRepository, JobDetailsStatusUpdatesDao jobDetailsStatusUpdatesDao, AppSettings appSettings, Context2 context2, EventListener eventListener, ae.c_2 eventBus) {
    // Seven dependencies go to the module in the order received. The parameter named eventBus has
    // type ae.c_2, not the EventBus type that other providers take.
    return xc.d_2.e(module.createSyncEngine(logger2, jobDetailsRepository, jobDetailsStatusUpdatesDao, appSettings, context2, eventListener, eventBus));
  }
}
