package app.scheduler;

/**
 * The app's Rx schedulers: requests subscribe on the subscribe scheduler, and results are observed
 * on the observe (main thread) scheduler.
 */
public interface Scheduler {

    /**
     * The observe scheduler, the same as observeScheduler().
     */
    rx.Scheduler get();

    rx.Scheduler subscribeScheduler();

    rx.Scheduler observeScheduler();
}
