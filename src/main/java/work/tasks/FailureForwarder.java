/*
 * Failure listener that hands each exception, together with its task completion source and error
 * callback, to TaskOperations.access$4900.
 */
package work.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.OnFailureHandler;

import handlers.ErrorCallback;

final class FailureForwarder implements OnFailureHandler {

    private final TaskCompletionSource taskSource;
    private final ErrorCallback handler;

    private FailureForwarder(TaskCompletionSource taskSource, ErrorCallback handler) {
        this.taskSource = taskSource;
        this.handler = handler;
    }

    /**
     * The only way to build one, and both arguments are kept for every later failure.
     */
    public static OnFailureHandler create(TaskCompletionSource taskSource, ErrorCallback handler) {
        return new FailureForwarder(taskSource, handler);
    }

    @Override
    public void onFailure(Exception exception) {
        TaskOperations.access$4900(taskSource, handler, exception);
    }
}
