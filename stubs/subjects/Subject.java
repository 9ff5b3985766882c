// Stand-in: readable alias of rx.subjects.BehaviorSubject (RxJava 1.3.8), wrapping one.
package subjects;

import fe.f_2;
import rx.subjects.BehaviorSubject;

/**
 * Of a subject's inputs only onNext is passed on, while BehaviorSubject also takes onError and
 * onCompleted.
 */
public final class Subject<T> extends f_2<T> {

    private final BehaviorSubject<T> subject;

    private Subject(BehaviorSubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    public static <T> Subject<T> create() {
        return new Subject<T>(BehaviorSubject.<T>create());
    }

    public void onNext(T t) {
        subject.onNext(t);
    }
}
