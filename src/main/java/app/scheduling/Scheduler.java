package app.scheduling;

/**
 * The scheduler provider bound in the app component; the same provider under both member naming
 * styles.
 */
public interface Scheduler extends app.scheduler.Scheduler, schedulers.Scheduler {
}
