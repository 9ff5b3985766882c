// Stand-in: alias of org.androidannotations.api.UiThreadExecutor (androidannotations-api 4.8.0); post = runTask.
package ud;

import org.androidannotations.api.UiThreadExecutor;

public final class MainThread {

    private MainThread() {
    }

    public static void post(String id, Runnable task, long delay) {
        UiThreadExecutor.runTask(id, task, delay);
    }
}
