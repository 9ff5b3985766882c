// Stand-in: readable alias of the app's scheduler provider (RxJava 1.3.8 schedulers).
package rxutil;

public interface Scheduler {

    rx.Scheduler background();
}
