/*
 * Queues a new PaymentSyncJob on the injected Context2 each time trigger() is called.
 */
package app.jobsync;

import app.jobs.PaymentSyncJob;

import sync.Context2;

public class SyncTrigger {
    private final Context2 bus;

    public SyncTrigger(Context2 bus) {
        this.bus = bus;
    }

    public void trigger() {
        bus.addJob(new PaymentSyncJob());
    }
}
