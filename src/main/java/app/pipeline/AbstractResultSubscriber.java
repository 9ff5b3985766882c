/*
 * Connects a producer to the result state inherited from a_2 and reports to a listener. The
 * constructor notifies the listener, then hands the producer a consumer whose callbacks route back
 * into this object. Failures, final results and closes reach the listener only when the matching
 * inherited call reports success.
 */
package app.pipeline;

import g3.b_2;
import g3.k_2;
import g3.l0_2;
import g3.r0_2;

import h2.a_2;

import w1.i_2;

public abstract class AbstractResultSubscriber<T> extends a_2<T> {

    private final r0_2 producerContext;
    private final c3.b_2 listener;

    /**
     * Both fields are assigned before producer.a runs, because a callback arriving during that
     * call reads producerContext and listener.
     */
    protected AbstractResultSubscriber(l0_2<T> producer, r0_2 producerContext, c3.b_2 listener) {
        this.producerContext = producerContext;
        this.listener = listener;
        listener.a(producerContext.d(), producerContext.a(), producerContext.getId(), producerContext.e());
        producer.a(createConsumer(), producerContext);
    }

    private synchronized void releaseResult() {
        i_2.h(i());
    }

    private void handleFailure(Throwable t) {
        if (super.m(t)) {
            listener.g(producerContext.d(), producerContext.getId(), t, producerContext.e());
        }
    }

    @Override
    public boolean close() {
        if (!super.close()) {
            return false;
        }
        if (!super.b()) {
            listener.k(producerContext.getId());
            producerContext.m();
        }
        return true;
    }

    protected void onNewResult(T val, int status) {
        boolean isLast = b_2.e(status);
        // listener.c fires only when super.q accepted the value and isLast, taken from
        // b_2.e(status), is true; other values are stored without notifying the listener.
        boolean didSet = super.q(val, isLast);
        if (didSet && isLast) {
            listener.c(producerContext.d(), producerContext.getId(), producerContext.e());
        }
    }

    /**
     * Each of the four callbacks forwards to this instance: g to releaseResult, h to
     * handleFailure, i to onNewResult and j to o.
     */
    private k_2<T> createConsumer() {
        return new b_2<T>() {
            @Override
            protected void g() {
                AbstractResultSubscriber.this.releaseResult();
            }

            @Override
            protected void h(Throwable t) {
                AbstractResultSubscriber.this.handleFailure(t);
            }

            @Override
            protected void i(T result, int status) {
                AbstractResultSubscriber.this.onNewResult(result, status);
            }

            @Override
            protected void j(float f) {
                AbstractResultSubscriber.this.o(f);
            }
        };
    }
}
