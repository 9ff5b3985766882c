// Stand-in: readable alias of rx.Observable (RxJava 1.3.8); extends fe.f_2.
package reactive;

import java.util.function.Consumer;

import fe.f_2;

public class Observable<T> extends f_2<T> {

    protected Observable(OnSubscribe<T> f) {
        super(f);
    }

    /** create(Action1&lt;Emitter&gt;, BackpressureMode) of rx.Observable */
    public static <T> Observable<T> create(Consumer<Emitter<T>> emitter, Emitter.BackpressureMode backpressure) {
        rx.Observable<T> source = rx.Observable.create(e -> emitter.accept(new Emitter<T>(e)), backpressure.mode);
        return new Observable<T>(source::unsafeSubscribe);
    }

    /** create(Action1&lt;Emitter&gt;, BackpressureMode.BUFFER) */
    public static <T> Observable<T> createDefault(Consumer<Emitter<T>> emitter) {
        return create(emitter, Emitter.BackpressureMode.BUFFER);
    }
}
