// Stand-in: alias of rx.Observable (RxJava 1.3.8), with its obfuscated member names.
package fe;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

public class f_2<T> extends app.rx.Observable<T> {

    protected f_2(OnSubscribe<T> f) {
        super(f);
    }

    /**
     * Wraps any rx.Observable, so that stand-ins can hand one back under this name.
     */
    public static <T> f_2<T> from(Observable<T> source) {
        if (source instanceof f_2) {
            return (f_2<T>) source;
        }
        // A plain rx.Observable is wrapped so that each subscriber reaches it through
        // unsafeSubscribe; every operator below rewraps its result this way, while RxJava's own
        // operators return plain Observable objects.
        return new f_2<T>(source::unsafeSubscribe);
    }

    /** error(Throwable) */
    public static <T> f_2<T> l(Throwable exception) {
        return from(Observable.<T>error(exception));
    }

    /** just(T) */
    public static <T> f_2<T> o(T value) {
        return from(Observable.just(value));
    }

    /** zip(o1, o2, o3, Func3) */
    public static <T1, T2, T3, R> f_2<R> J(Observable<? extends T1> o1, Observable<? extends T2> o2,
            Observable<? extends T3> o3, Func3<? super T1, ? super T2, ? super T3, ? extends R> zipFunction) {
        return from(Observable.zip(o1, o2, o3, zipFunction));
    }

    /** asObservable() */
    public final f_2<T> a() {
        return from(asObservable());
    }

    /** subscribeOn(Scheduler) */
    public final f_2<T> A(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    /** observeOn(Scheduler) */
    public final f_2<T> s(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    /** timeout(long, TimeUnit, Observable) */
    public final f_2<T> C(long timeout, TimeUnit timeUnit, Observable<? extends T> other) {
        return from(timeout(timeout, timeUnit, other));
    }

    /** delay(long, TimeUnit, Scheduler) */
    public final f_2<T> f(long delay, TimeUnit unit, Scheduler scheduler) {
        return from(delay(delay, unit, scheduler));
    }

    /** doOnNext(Action1) */
    public final f_2<T> i(Action1<? super T> onNext) {
        return from(doOnNext(onNext));
    }

    /** doOnCompleted(Action0) */
    public final f_2<T> j(Action0 onCompleted) {
        return from(doOnCompleted(onCompleted));
    }

    /** filter(Func1) */
    public final f_2<T> m(Func1<? super T, Boolean> predicate) {
        return from(filter(predicate));
    }

    /** flatMap(Func1) */
    public final <R> f_2<R> n(Func1<? super T, ? extends Observable<? extends R>> func) {
        return from(flatMap(func));
    }

    /** map(Func1) */
    public final <R> f_2<R> q(Func1<? super T, ? extends R> func) {
        return from(map(func));
    }

    /** cache() */
    public final f_2<T> v() {
        return from(cache());
    }

    /** subscribe(Subscriber) */
    public final m_2 w(Subscriber<? super T> subscriber) {
        return m_2.from(subscribe(subscriber));
    }

    /** subscribe(Action1) */
    public final m_2 y(Action1<? super T> onNext) {
        return m_2.from(subscribe(onNext));
    }

    /** subscribe(Action1, Action1) */
    public final m_2 z(Action1<? super T> onNext, Action1<Throwable> onError) {
        return m_2.from(subscribe(onNext, onError));
    }
}
