// Stand-in: alias of com.birbit.android.jobqueue.Job (android-priority-jobqueue 2.0.1), with the other names the jobs override.
package d1;

import jobqueue.SyncJob;

/**
 * Each of Job's abstract methods is known here under several names; a job overrides one of them,
 * and the calls below reach it. A job that overrides none of them fails as an abstract method would.
 */
public abstract class i_2 extends SyncJob {

    protected i_2(o_2 params) {
        super(params);
    }

    @Override
    public void onRun() throws Throwable {
        n();
    }

    /** onRun */
    public void n() throws Throwable {
        run();
    }

    /** onRun */
    public void run() throws Throwable {
        throw new AbstractMethodError(getClass().getName() + ": onRun");
    }

    @Override
    public void onAdded() {
        l();
    }

    /** onAdded */
    public void l() {
        onStop();
    }

    /** onAdded */
    public void onStop() {
        onCancelled();
    }

    /** onAdded */
    public void onCancelled() {
        throw new AbstractMethodError(getClass().getName() + ": onAdded");
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        m(cancelReason, throwable);
    }

    /** onCancel */
    protected void m(int cancelReason, Throwable throwable) {
        onFailure(cancelReason, throwable);
    }

    /** onCancel */
    protected void onFailure(int cancelReason, Throwable throwable) {
        onRunFailed(cancelReason, throwable);
    }

    /** onCancel */
    protected void onRunFailed(int cancelReason, Throwable throwable) {
        throw new AbstractMethodError(getClass().getName() + ": onCancel");
    }

    @Override
    protected com.birbit.android.jobqueue.RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return getRetryConstraint(throwable, runCount, maxRunCount);
    }

    /** shouldReRunOnThrowable */
    protected sync.RetryConstraint getRetryConstraint(Throwable throwable, int runCount, int maxRunCount) {
        return s(throwable, runCount, maxRunCount);
    }

    /** shouldReRunOnThrowable */
    protected q_2 s(Throwable throwable, int runCount, int maxRunCount) {
        throw new AbstractMethodError(getClass().getName() + ": shouldReRunOnThrowable");
    }

    @Override
    protected int getRetryLimit() {
        return f();
    }

    /** getRetryLimit */
    protected int f() {
        return super.getRetryLimit();
    }
}
