// Stand-in: alias of org.androidannotations.api.UiThreadExecutor (androidannotations-api 4.8.0); d = runTask.
package ud;

import org.androidannotations.api.UiThreadExecutor;

public final class a_2 {

    private a_2() {
    }

    public static void d(String id, Runnable task, long delay) {
        UiThreadExecutor.runTask(id, task, delay);
    }
}
