// Stand-in: com.google.android.gms.tasks.TaskCompletionSource (Play services tasks, not served here).
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        // A null exception completes the task as a success here; the library rejects null.
        task.complete(null, exception);
    }
}
