// Stand-in: alias of rx.Subscriber (RxJava 1.3.8), with its obfuscated member names.
package fe;

import rx.Subscriber;

public abstract class l_2<T> extends Subscriber<T> {

    /** onNext(T) */
    public abstract void g(T t);

    /** onError(Throwable) */
    public abstract void d(Throwable e);

    /** onCompleted() */
    public abstract void e();

    /** unsubscribe() */
    public final void b() {
        unsubscribe();
    }

    /** isUnsubscribed() */
    public final boolean f() {
        return isUnsubscribed();
    }

    @Override
    public void onNext(T t) {
        g(t);
    }

    @Override
    public void onError(Throwable e) {
        d(e);
    }

    @Override
    public void onCompleted() {
        e();
    }
}
