/*
 * Keeps a running total of items requested from a replaceable producer, so setProducer can ask a
 * new producer for the whole outstanding amount while c forwards only new amounts to the current
 * one. Both entry points claim the single emitting role through the emitting flag. A caller that
 * finds it taken leaves its amount or producer in the missed fields, and the emitting thread
 * drains them in emitLoop before releasing the flag. The requested total saturates at
 * Long.MAX_VALUE.
 */
package app.flow;

import fe.h_2;

/**
 * Arbitrates requests between successive producers, carrying the accumulated
 * request amount over when the producer changes.
 */
public final class SubscriptionArbiter implements h_2 {


    /**
     * Stands in for null in missedProducer, where null means no pending change; emitLoop turns it
     * back into a null producer.
     */
    static final h_2 EMPTY_PRODUCER = new h_2() {
        @Override
        public void c(long n) {
            // deliberately ignored
        }
    };

    /** The current producer. */
    h_2 producer;
    /** The current requested amount. */
    long requested;

    // ----------------------------------
    // mutual exclusion
    // ----------------------------------
    boolean emitting;
    h_2 missedProducer;
    long missedRequested;
    long missedProduced;

    @Override
    public void c(long n) {
        if (n < 0L) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n != 0) {
            boolean skipFinal;
            synchronized (this) {
                // Another thread is emitting, so the amount is left for that thread's emitLoop to
                // add and forward.
                if (emitting) {
                    missedRequested += n;
                    return;
                }
                emitting = true;
                skipFinal = true;
            }

            try {
                long r = requested;
                r = r + n;
                // An overflowing sum turns negative, so it is capped: Long.MAX_VALUE plus 1 stays
                // Long.MAX_VALUE.
                if (r < 0) {
                    r = Long.MAX_VALUE;
                }
                requested = r;

                h_2 p = producer;
                if (p != null) {
                    p.c(n);
                }

                emitLoop();

                skipFinal = false;
            } finally {
                // Still true only if something above threw; clearing the flag lets later calls
                // emit instead of parking their work forever.
                if (skipFinal) {
                    synchronized (this) {
                        emitting = false;
                    }
                }
            }
        }
    }

    public void emitLoop() {
        outer:
        for (;;) {
            long localRequested;
            long localProduced;
            h_2 localProducer;


            synchronized (this) {
                localRequested = missedRequested;
                localProduced = missedProduced;
                localProducer = missedProducer;
                if (localRequested == 0L
                        && localProduced == 0L
                        && localProducer == null) {
                    // Cleared under the same lock as the empty check, so work parked by another
                    // thread is either seen here or emitted by that thread itself.
                    emitting = false;
                    break outer;
                }
                missedRequested = 0L;
                missedProduced = 0L;
                missedProducer = null;
            }


            long r = requested;

            if (r != Long.MAX_VALUE) {
                long u = r + localRequested;

                if (u < 0 || u == Long.MAX_VALUE) {
                    r = Long.MAX_VALUE;
                    requested = r;
                } else {
                    // Example: requested 10, with 5 missed requests and 3 produced, leaves 12.
                    u -= localProduced;
                    if (u < 0) {
                        throw new IllegalStateException("more produced than requested");
                    }
                    r = u;
                    requested = u;
                }
            }

            if (localProducer != null) {
                if (localProducer == EMPTY_PRODUCER) {
                    producer = null;
                } else {
                    producer = localProducer;
                    // A newly installed producer is asked for the whole total r, while with no
                    // producer change only localRequested is forwarded.
                    localProducer.c(r);
                }
            } else {
                h_2 p = producer;
                if (p != null && localRequested != 0) {
                    p.c(localRequested);
                }
            }
        }
    }

    public void setProducer(h_2 p) {
        synchronized (this) {
            if (emitting) {
                missedProducer = p != null ? p : EMPTY_PRODUCER;
                return;
            }
            emitting = true;
        }


        // install the new producer and request the accumulated amount from it
        boolean skipFinal = true;
        try {
            producer = p;
            if (p != null) {
                p.c(requested);
            }

            emitLoop();

            skipFinal = false;
        } finally {
            if (skipFinal) {
                synchronized (this) {
                    emitting = false;
                }
            }
        }
    }
}
