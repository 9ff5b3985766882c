// Stand-in: readable alias of the app's scheduler provider (RxJava 1.3.8 schedulers); same as schedulers.Scheduler,
// app.scheduling.Scheduler and rxutil.Scheduler (whose background() is the subscribe scheduler).
package scheduling;

public interface Scheduler extends app.scheduling.Scheduler, rxutil.Scheduler {

    @Override
    default rx.Scheduler background() {
        return subscribeScheduler();
    }
}
