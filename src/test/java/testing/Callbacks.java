/*
 * Turns one asynchronous ResultCallback call into a blocking result. await hands a fresh instance
 * to the call, then idles the main looper every 10 ms until either callback sets done. It fails
 * after 20 seconds.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.Consumer;

import app.callback2.ResultCallback;
import app.error.ErrorCategory;

/** Makes one call that reports through a ResultCallback and waits for its answer. */
public final class Callbacks<T> implements ResultCallback<T> {

    /**
     * The fields are volatile because the answer may come on another thread while await polls.
     */
    public volatile boolean done;
    public volatile T data;
    public volatile ErrorCategory failure;
    public volatile String message;

    /**
     * Instances come only from await, which starts the wait.
     */
    private Callbacks() {
    }

    public static <T> Callbacks<T> await(Consumer<ResultCallback<T>> call) {
        Callbacks<T> result = new Callbacks<>();
        call.accept(result);
        long end = System.currentTimeMillis() + 20_000;
        while (!result.done) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        return result;
    }

    @Override
    public void onSuccess(String message, T data) {
        this.message = message;
        this.data = data;
        // done is written last, so once await sees it, message and data are already visible.
        done = true;
    }

    @Override
    public void onFailure(String message, ErrorCategory category) {
        this.message = message;
        this.failure = category;
        done = true;
    }
}
