// Stand-in: alias of rx.subjects.ReplaySubject (RxJava 1.3.8), with its obfuscated member names.
package te;

import fe.f_2;
import rx.Observer;
import rx.subjects.ReplaySubject;

public final class c_2<T> extends f_2<T> implements Observer<T> {

    private final ReplaySubject<T> subject;

    private c_2(ReplaySubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    /** create() */
    public static <T> c_2<T> K() {
        return new c_2<T>(ReplaySubject.<T>create());
    }

    /** onNext(T) */
    public void g(T t) {
        onNext(t);
    }

    /** onError(Throwable) */
    public void d(Throwable e) {
        onError(e);
    }

    /** onCompleted() */
    public void e() {
        onCompleted();
    }

    /** getValue() */
    public T M() {
        return subject.getValue();
    }

    /** Ends the subject before it is dropped: onCompleted(). */
    public void N() {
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
