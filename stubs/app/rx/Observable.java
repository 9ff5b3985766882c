// Stand-in: readable alias of rx.Observable (RxJava 1.3.8); fe.f_2 extends it.
package app.rx;

public class Observable<T> extends rx.Observable<T> {

    protected Observable(OnSubscribe<T> f) {
        super(f);
    }
}
