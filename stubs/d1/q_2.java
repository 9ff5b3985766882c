// Stand-in: alias of com.birbit.android.jobqueue.RetryConstraint (android-priority-jobqueue 2.0.1).
package d1;

/**
 * The library's CANCEL is immutable; this shared f accepts c and d.
 */
public class q_2 extends sync.RetryConstraint {

    /** CANCEL */
    public static final q_2 f = new q_2(false);

    public q_2(boolean retry) {
        super(retry);
    }

    /** setApplyNewDelayToGroup */
    public void c(boolean applyNewDelayToGroup) {
        setApplyNewDelayToGroup(applyNewDelayToGroup);
    }

    /** setNewDelayInMs */
    public void d(long newDelayInMs) {
        setNewDelayInMs(newDelayInMs);
    }
}
