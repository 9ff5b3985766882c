// Stand-in: com.google.android.gms.tasks.OnCompleteListener (Play services tasks, not served here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
