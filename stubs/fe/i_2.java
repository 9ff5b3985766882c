// Stand-in: alias of rx.Scheduler (RxJava 1.3.8), wrapping a served scheduler.
package fe;

import rx.Scheduler;

public class i_2 extends Scheduler {

    private final Scheduler actual;

    public i_2(Scheduler actual) {
        this.actual = actual;
    }

    @Override
    public Worker createWorker() {
        return actual.createWorker();
    }

    @Override
    public long now() {
        return actual.now();
    }
}
