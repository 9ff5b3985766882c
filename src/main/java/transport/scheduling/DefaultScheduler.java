/*
 * Schedules each event by handing a ScheduleEventRunnable to the executor, so schedule returns
 * without waiting for the lookup or upload. ScheduleEventRunnable and ExecuteBackendTask read the
 * package-visible registry, transport, event store and uploader fields directly.
 */
package transport.scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import q9.m_2;
import q9.r_2;

import scheduling.p_2;

public class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after r_2's class, and the scheduling runnable writes its warnings
     * through it.
     */
    static final Logger logger = Logger.getLogger(r_2.class.getName());
    private final Executor executor;
    final r9.e_2 transportRegistry;
    final p_2 transport;
    final w9.c_2 eventStore;
    final x9.a_2 uploader;

    public DefaultScheduler(
            Executor executor,
            r9.e_2 transportRegistry,
            p_2 transport,
            w9.c_2 eventStore,
            x9.a_2 uploader) {
        this.executor = executor;
        this.transportRegistry = transportRegistry;
        this.transport = transport;
        this.eventStore = eventStore;
        this.uploader = uploader;
    }

    @Override
    public void schedule(m_2 event, q9.h_2 backendCallback, o9.h_2 callback) {
        // The runnable's factory takes the completion callback before the backend callback, which
        // is the reverse of this method's parameter order.
        this.executor.execute(ScheduleEventRunnable.create(this, event, callback, backendCallback));
    }

}
