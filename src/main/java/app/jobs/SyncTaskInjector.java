/*
 * Static setters that fill a ClockInOutRefreshJob's eventBus, local repository and service fields.
 */
package app.jobs;

import app.work.repository.ClockInOutRepository;

public final class SyncTaskInjector {

    public static void setEventBus(ClockInOutRefreshJob target, ae.c_2 arg) {
        target.eventBus = arg;
    }

    public static void setSyncStore(ClockInOutRefreshJob target, ClockInOutRepository arg) {
        target.repository = arg;
    }

    /**
     * Fully qualified because the imported ClockInOutRepository is the local store type, not this
     * API type.
     */
    public static void setSyncApi(ClockInOutRefreshJob target, work.api.ClockInOutRepository arg) {
        target.service = arg;
    }

}
