// Stand-in: alias of com.birbit.android.jobqueue.TagConstraint (android-priority-jobqueue 2.0.1).
package sync;

import com.birbit.android.jobqueue.TagConstraint;

/**
 * Only ALL is offered, while TagConstraint also has ANY.
 */
public enum SyncPriority {
    ALL(TagConstraint.ALL);

    final TagConstraint constraint;

    SyncPriority(TagConstraint constraint) {
        this.constraint = constraint;
    }
}
