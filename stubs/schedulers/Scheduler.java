// Stand-in: readable alias of the app's scheduler provider (RxJava 1.3.8 schedulers), with its obfuscated member names.
package schedulers;

public interface Scheduler {

    /** the observe (main thread) scheduler */
    rx.Scheduler a();

    /** the subscribe (background) scheduler */
    rx.Scheduler b();
}
