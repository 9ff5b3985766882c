// Stand-in: readable alias of rx.Subscriber (RxJava 1.3.8), usable where the obfuscated alias fe.l_2 is taken.
package app.subscriber;

import fe.l_2;

public abstract class Subscriber<T> extends l_2<T> {

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable e);

    @Override
    public abstract void onCompleted();

    @Override
    public final void g(T t) {
        onNext(t);
    }

    @Override
    public final void d(Throwable e) {
        onError(e);
    }

    @Override
    public final void e() {
        onCompleted();
    }
}
