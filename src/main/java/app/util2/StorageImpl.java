package app.util2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import scheduling.Scheduler;

/**
 * The app's schedulers: work subscribes on the io scheduler, and results are observed on the main
 * thread.
 */
public class StorageImpl implements Scheduler {

    @Override
    public rx.Scheduler get() {
        return observeScheduler();
    }

    @Override
    public rx.Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    @Override
    public rx.Scheduler observeScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public rx.Scheduler a() {
        return observeScheduler();
    }

    @Override
    public rx.Scheduler b() {
        return subscribeScheduler();
    }
}
