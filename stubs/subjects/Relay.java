// Stand-in: readable alias of a relay (a subject that never terminates) over rx.subjects.PublishSubject (RxJava 1.3.8).
package subjects;

import fe.f_2;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public final class Relay<T> extends f_2<T> {

    private final Subject<T, T> subject;

    private Relay(Subject<T, T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    public static <T> Relay<T> create() {
        return new Relay<T>(new SerializedSubject<T, T>(PublishSubject.<T>create()));
    }

    public void onNext(T t) {
        subject.onNext(t);
    }

    public void accept(T t) {
        subject.onNext(t);
    }

    /** asObservable() */
    public f_2<T> observe() {
        return a();
    }
}
