// Stand-in: readable alias of the app's scheduler provider (RxJava 1.3.8 schedulers); same as schedulers.Scheduler and app.scheduling.Scheduler.
package scheduling;

public interface Scheduler extends app.scheduling.Scheduler {
}
