// Stand-in: alias of rx.subscriptions.CompositeSubscription (RxJava 1.3.8), wrapping one.
package oe;

import fe.m_2;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class i_2 implements m_2 {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** add(Subscription) */
    public void a(Subscription s) {
        subscriptions.add(s);
    }

    /** hasSubscriptions() */
    public boolean c() {
        return subscriptions.hasSubscriptions();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
