// Stand-in: readable alias of rx.Emitter (RxJava 1.3.8), wrapping one.
package reactive;

public final class Emitter<T> {

    private final rx.Emitter<T> emitter;

    Emitter(rx.Emitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onNext(T t) {
        emitter.onNext(t);
    }

    public void onError(Throwable e) {
        emitter.onError(e);
    }

    /** onCompleted() */
    public void onComplete() {
        emitter.onCompleted();
    }

    /**
     * Only BUFFER here; rx.Emitter.BackpressureMode also has NONE, ERROR, DROP and LATEST.
     */
    public enum BackpressureMode {
        BUFFER(rx.Emitter.BackpressureMode.BUFFER);

        final rx.Emitter.BackpressureMode mode;

        BackpressureMode(rx.Emitter.BackpressureMode mode) {
            this.mode = mode;
        }
    }
}
