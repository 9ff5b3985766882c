/*
 * Supplies a CompletedWorkPresenter through AppModule.createSessionHolder, forwarding the work
 * service, single-job fetch use case factory, event listener, scheduler and Logger2 in the order
 * received. The result passes through xc.d_2.e before it is returned.
 */
package app.di2;

import app.analytics.EventListener;
import app.completedwork.CompletedWorkPresenter;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.work.repository.Logger2;
import scheduling.Scheduler;
import work.api.WorkService;

public final class RouteProvider implements xc.b_2<CompletedWorkPresenter> {
  public static CompletedWorkPresenter provide(AppModule module, WorkService workService, FetchSingleJobUseCaseFactory useCaseFactory, EventListener listener, Scheduler scheduler, Logger2 logger2) {
    return xc.d_2.e(module.createSessionHolder(workService, useCaseFactory, listener, scheduler, logger2));
  }
}
