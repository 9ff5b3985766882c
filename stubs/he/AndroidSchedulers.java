// Stand-in: readable alias of rx.android.schedulers.AndroidSchedulers (RxAndroid 1.2.1).
package he;

import fe.Scheduler;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    /** mainThread() */
    public static Scheduler b() {
        return new Scheduler(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
