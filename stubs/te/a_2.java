// Stand-in: alias of rx.subjects.BehaviorSubject (RxJava 1.3.8), with its obfuscated member names.
package te;

import fe.f_2;
import rx.Observer;
import rx.subjects.BehaviorSubject;

/**
 * Unlike BehaviorSubject, this class exposes no getValue or hasValue.
 */
public final class a_2<T> extends f_2<T> implements Observer<T> {

    private final BehaviorSubject<T> subject;

    private a_2(BehaviorSubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    /** create() */
    public static <T> a_2<T> K() {
        return new a_2<T>(BehaviorSubject.<T>create());
    }

    /** onNext(T) */
    public void g(T t) {
        onNext(t);
    }

    /** onCompleted() */
    public void e() {
        onCompleted();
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
