/*
 * The task the scheduling runnable hands to the uploader. When executed, it passes the event and
 * the wrapped backend callback to the event store's L method, then calls the transport's a method
 * with the event and 1. It always returns null.
 */
package transport.scheduling;

import q9.m_2;

final class ExecuteBackendTask implements x9.a_2.a_3 {
    private final DefaultScheduler scheduler;
    private final m_2 event;
    private final q9.h_2 backendCallback;

    private ExecuteBackendTask(
            DefaultScheduler scheduler,
            m_2 event,
            q9.h_2 backendCallback) {
        this.scheduler = scheduler;
        this.event = event;
        this.backendCallback = backendCallback;
    }

    public static x9.a_2.a_3 create(
            DefaultScheduler scheduler, m_2 event, q9.h_2 backendCallback) {
        return new ExecuteBackendTask(scheduler, event, backendCallback);
    }

    @Override
    public Object execute() {
        // The store call runs first, so the event and its callback are passed to the store before
        // the transport is called.
        this.scheduler.eventStore.L(this.event, this.backendCallback);
        this.scheduler.transport.a(event, 1);
        return null;
    }
}
