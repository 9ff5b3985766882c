package app.presenter;

import fe.f_2;
import fe.l_2;

import he.a_2;

import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;

import ue.e_2;

/**
 * Base class for presenters that subscribe to an observable.
 */
public abstract class RxPresenter<T> {
  /**
   * A subscription to unsubscribe from.
   */
  private Subscription subscription = e_2.b();

  /**
   * The Schedulers to use.
   */
  protected SchedulerProvider schedulers = new SchedulerProvider() {
    @Override public Scheduler computation() {
      // This is RxJava's shared computation pool. Subclasses may replace the whole provider
      // because the field is protected.
      return Schedulers.computation();
    }

    @Override public Scheduler mainThread() {
      return a_2.b();
    }
  };

  protected RxPresenter() {}

  /**
   * Subscribes the given subscriber to the presenter's observable.
   */
  public void subscribe(l_2<T> subscriber) {
    // Each call replaces the stored subscription, so unsubscribe() reaches only the most recent
    // one.
    subscription = createObservable().A(schedulers.computation())
        .s(schedulers.mainThread())
        .v()
        .w(subscriber);
  }

  /**
   * Unsubscribes the current subscription if it is still subscribed.
   */
  public void unsubscribe() {
    // Once the subscription reports itself unsubscribed, further calls do nothing.
    if (!subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * Creates the observable to subscribe to.
   */
  protected abstract f_2<T> createObservable();

  public interface SchedulerProvider {
    Scheduler computation();

    Scheduler mainThread();
  }
}
