/*
 * Specializes the subscriber for a_2-wrapped values. Incoming results pass through a_2.A before
 * being stored, e() returns a_2.A of the stored value, and g hands a result to a_2.H.
 */
package app.pipeline;

import a2.a_2;

import app.imagelistener.b_2;

import g3.l0_2;
import g3.r0_2;

import h2.c_2;

public class CloseableResultSubscriber<T> extends AbstractResultSubscriber<a_2<T>> {

    private CloseableResultSubscriber(l0_2<a_2<T>> producer, r0_2 producerContext, b_2 listener) {
        super(producer, producerContext, listener);
    }

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    public static <T> c_2<a_2<T>> create(l0_2<a_2<T>> producer, r0_2 producerContext, b_2 listener) {
        return new CloseableResultSubscriber<>(producer, producerContext, listener);
    }

    @Override
    protected void g(a_2<T> result) {
        a_2.H(result);
    }

    @Override
    public a_2<T> e() {
        return a_2.A(super.e());
    }

    @Override
    protected void onNewResult(a_2<T> result, int status) {
        super.onNewResult(a_2.A(result), status);
    }
}
