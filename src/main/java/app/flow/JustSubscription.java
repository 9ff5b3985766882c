/*
 * Sends one fixed value to a subscriber on the first positive call of c, followed by e, using the
 * inherited AtomicBoolean so the value goes out at most once.
 */
package app.flow;

import fe.h_2;
import fe.l_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Subscription that emits a single constant value only.
 *
 *
 * @param <T> the value type
 */
public final class JustSubscription<T> extends AtomicBoolean implements h_2 {

    final l_2<? super T> subscriber;

    final T value;

    public JustSubscription(l_2<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void c(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }

        // Only the call that flips false to true delivers, so repeated or concurrent requests
        // return without effect.
        if (compareAndSet(false, true)) {
            l_2<? super T> child = subscriber;
            if (child.f()) {
                return;
            }

            T v = value;
            try {
                child.g(v);
            } catch (Throwable ex) {
                // If g throws, the error goes to ie.a_2.g with the subscriber and value, and e is
                // skipped.
                ie.a_2.g(ex, child, v);
                return;
            }

            if (child.f()) {
                return;
            }

            child.e();
        }
    }
}
