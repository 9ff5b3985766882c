// Stand-in: alias of rx.subjects.PublishSubject (RxJava 1.3.8), with its obfuscated member names.
package te;

import fe.f_2;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Unlike PublishSubject, this class exposes no hasObservers or hasCompleted.
 */
public final class b_2<T> extends f_2<T> implements Observer<T> {

    private final PublishSubject<T> subject;

    private b_2(PublishSubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    /** create() */
    public static <T> b_2<T> K() {
        return new b_2<T>(PublishSubject.<T>create());
    }

    /** onNext(T) */
    public void g(T t) {
        onNext(t);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onCompleted() {
        subject.onCompleted();
    }
}
