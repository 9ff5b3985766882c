/*
 * Runs on the scheduler's executor. run looks up the transport backend by the event's b() value.
 * If none is registered, it logs a warning, reports an IllegalArgumentException naming that value
 * to the callback, and stops. Otherwise the backend wraps the backend callback, and an
 * ExecuteBackendTask carrying the wrapped callback is passed to the uploader's k method. The
 * callback then receives null.
 */
package transport.scheduling;

import q9.m_2;

final class ScheduleEventRunnable implements Runnable {
    private final DefaultScheduler owner;
    private final m_2 event;
    private final o9.h_2 callback;
    private final q9.h_2 backendCallback;

    private ScheduleEventRunnable(
            DefaultScheduler owner,
            m_2 event,
            o9.h_2 callback,
            q9.h_2 backendCallback) {
        this.owner = owner;
        this.event = event;
        this.callback = callback;
        this.backendCallback = backendCallback;
    }

    public static Runnable create(
            DefaultScheduler owner,
            m_2 event,
            o9.h_2 callback,
            q9.h_2 backendCallback) {
        return new ScheduleEventRunnable(owner, event, callback, backendCallback);
    }

    @Override
    public void run() {
        try {
            r9.m_2 backend = this.owner.transportRegistry.a(this.event.b());
            if (backend == null) {
                String message =
                        String.format("Transport backend '%s' is not registered", this.event.b());
                DefaultScheduler.logger.warning(message);
                // Returning here keeps the event away from the uploader when no backend was found.
                callback.a(new IllegalArgumentException(message));
                return;
            }

            q9.h_2 decorated = backend.a(this.backendCallback);

            this.owner.uploader.k(ExecuteBackendTask.create(this.owner, this.event, decorated));

            this.callback.a(null);
        } catch (Exception e) {
            DefaultScheduler.logger.warning("Error scheduling event " + e.getMessage());
            this.callback.a(e);
        }
    }
}
