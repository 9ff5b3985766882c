package app.flow;

import fe.h_2;
import fe.l_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Subscription that emits a single item.
 * <p>
 * This sub is thread-safe.
 *
 *
 * @param <T> the item type to emit
 */
public final class SingleItemSubscription<T> extends AtomicInteger implements h_2 {

    /**
     * Bit 0 records a value and bit 1 a request. Emission happens only on the transition to
     * HAS_REQUEST_HAS_VALUE, made by whichever of c or offer completes the pair second, so the
     * item is emitted at most once.
     */
    static final int NO_REQUEST_NO_VALUE = 0;
    static final int NO_REQUEST_HAS_VALUE = 1;
    static final int HAS_REQUEST_NO_VALUE = 2;
    static final int HAS_REQUEST_HAS_VALUE = 3;

    final l_2<? super T> subscriber;

    T value;

    public SingleItemSubscription(l_2<? super T> child) {
        this.subscriber = child;
    }

    @Override
    public void c(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        for (;;) {
            int s = get();
            if (s == NO_REQUEST_NO_VALUE) {
                // If this CAS fails, the state changed concurrently, so loop and re-read.
                if (compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST_NO_VALUE)) {
                    return;
                }
                continue;
            } else
                if (s == NO_REQUEST_HAS_VALUE) {
                    if (compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
                        // value was written before offer's CAS, so reading it after this CAS sees
                        // it.
                        emit(subscriber, value);
                    }
                    return;
                }
            // A request is already recorded, so further requests change nothing.
            return;
        }
    }

    /**
     * Emits the given value followed by an onComplete.
     * @param <T> the value type
     * @param child the child subscriber, not null (not verified)
     * @param value the value to emit, not null (not verified)
     */
    private static <T> void emit(l_2<? super T> child, T value) {
        // Stops if child.f() is true. It is checked again after g, so e is skipped if it became
        // true during g.
        if (child.f()) {
            return;
        }
        try {
            child.g(value);
        } catch (Throwable ex) {
            // An exception from g goes to ie.a_2.g, and e is never called.
            ie.a_2.g(ex, child, value);
            return;

        }

        if (child.f()) {
            return;
        }

        child.e();
    }

    public void offer(T item) {
        for (;;) {
            int s = get();
            if (s == NO_REQUEST_NO_VALUE) {
                // Written before the CAS publishes it. If the CAS fails because a request arrived,
                // the retry emits item directly.
                value = item;
                if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
                    return;
                }
                continue;
            } else
                if (s == HAS_REQUEST_NO_VALUE) {
                    if (compareAndSet(HAS_REQUEST_NO_VALUE, HAS_REQUEST_HAS_VALUE)) {
                        emit(subscriber, item);
                    }
                    return;
                }
            // Only the first offer counts, and later items are dropped.
            return;
        }
    }

}
