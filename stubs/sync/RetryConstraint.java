// Stand-in: alias of com.birbit.android.jobqueue.RetryConstraint (android-priority-jobqueue 2.0.1).
package sync;

public class RetryConstraint extends com.birbit.android.jobqueue.RetryConstraint {

    /**
     * This is a new object, not the library's CANCEL, so == between the two is false.
     */
    public static final RetryConstraint CANCEL = new RetryConstraint(false);

    public RetryConstraint(boolean retry) {
        super(retry);
    }
}
