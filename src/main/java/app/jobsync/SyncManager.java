/*
 * Tracks network reachability and per-key sync activity for the fetch code. startSync() registers
 * a PendingSync under the next list index and posts a 30-second timeout on the main looper.
 * finishSync(), called by the fetcher or by that timeout, pushes ONLINE or OFFLINE into
 * connectionState, sets the key's state to NOT_SYNCING and removes the timeout. Per-key state
 * subjects are created on first use by startSync(), finishSync() or observeSync(), and all three
 * hold the instance lock.
 */
package app.jobsync;

import android.os.Handler;
import android.os.Looper;

import connectivity.ConnectivityChecker;

import fe.f_2;
import fe.i_2;

import network.NetworkStatus;

import te.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncManager {

    private final ConnectivityChecker networkMonitor;
    /**
     * Seeded in the constructor from the checker's current status.
     */
    private final a_2<ConnectionState> connectionState = a_2.K();
    private final Map<String, a_2<SyncState>> syncStates = new HashMap<>();

    private static SyncManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<PendingSync> pendingSyncs = new ArrayList<>();
    private final i_2 scheduler;

    protected SyncManager(ConnectivityChecker networkMonitor, i_2 scheduler) {
        this.networkMonitor = networkMonitor;
        this.connectionState.g(toConnectionState(networkMonitor.getNetworkStatus()));
        this.scheduler = scheduler;
    }

    private ConnectionState toConnectionState(NetworkStatus status) {
        switch (status) {
            case MOBILE_CONNECTED:
            case WIFI_CONNECTED:
                return ConnectionState.ONLINE;
            case OFFLINE:
                return ConnectionState.OFFLINE;
            default:
                return ConnectionState.NONE;
        }
    }

    /**
     * Only the first call's arguments are used; later calls get the same instance whatever they
     * pass.
     */
    public static synchronized SyncManager getInstance(ConnectivityChecker networkMonitor, i_2 scheduler) {
        if (instance == null) {
            instance = new SyncManager(networkMonitor, scheduler);
        }

        return instance;
    }

    /**
     * Not synchronized itself; every caller is a synchronized method.
     */
    private a_2<SyncState> getSyncSubject(String workKey) {
        a_2<SyncState> subject = this.syncStates.get(workKey);

        if (subject == null) {
            subject = a_2.K();
            this.syncStates.put(workKey, subject);
        }
        return subject;
    }

    public synchronized int startSync(String workKey) {
        // Being offline only updates connectionState; the sync is still registered and timed.
        if (networkMonitor.getNetworkStatus().isOffline()) {
            connectionState.g(ConnectionState.OFFLINE);
        }

        // pendingSyncs never shrinks, so the index equals the list position and is never reused;
        // with two syncs already started, this one gets 2.
        int syncIndex = pendingSyncs.size();
        Runnable timeoutTask = () -> onSyncTimeout(syncIndex);
        PendingSync pendingSync = new PendingSync(syncIndex, workKey, timeoutTask);
        pendingSyncs.add(syncIndex, pendingSync);
        // A sync that is not finished within 30 seconds counts as failed.
        handler.postDelayed(pendingSync.timeoutTask, 30000);
        if (workKey != null) {
            getSyncSubject(workKey).g(SyncState.SYNCING);
        }

        return syncIndex;
    }

    public synchronized void finishSync(int syncIndex, boolean success) {
        // success true gives ONLINE, and false, including a timeout, gives OFFLINE.
        ConnectionState connected = success ? ConnectionState.ONLINE : ConnectionState.OFFLINE;
        connectionState.g(connected);

        // An index that startSync() never returned makes ArrayList.get throw
        // IndexOutOfBoundsException.
        PendingSync sync = pendingSyncs.get(syncIndex);
        if (sync != null && sync.tag != null) {
            getSyncSubject(sync.tag).g(SyncState.NOT_SYNCING);
        }

        sync = pendingSyncs.get(syncIndex);
        if (sync != null && sync.timeoutTask != null) {
            handler.removeCallbacks(sync.timeoutTask);
        }
    }

    /**
     * pendingSyncs and any queued timeouts are left untouched, and later calls create fresh
     * per-key subjects.
     */
    public synchronized void clear() {
        connectionState.e();
        for (String key : syncStates.keySet()) {
            syncStates.get(key).e();
        }
        syncStates.clear();
    }

    /**
     * Runs on the main thread through the handler and takes the same lock through finishSync().
     */
    private void onSyncTimeout(int syncIndex) {
        this.finishSync(syncIndex, false);
    }

    /**
     * Reads the checker directly rather than the last value pushed into connectionState.
     */
    public ConnectionState getConnectionState() {
        return toConnectionState(networkMonitor.getNetworkStatus());
    }

    public synchronized f_2<SyncState> observeSync(String key) {
        return this.getSyncSubject(key).a();
    }

    private class PendingSync {
        final int index;
        /**
         * The work key of the sync; it is null when startSync() got none, and then no per-key
         * state is touched.
         */
        final String tag;
        final Runnable timeoutTask;

        public PendingSync(int index, String tag, Runnable timeoutTask) {
            this.index = index;
            this.tag = tag;
            this.timeoutTask = timeoutTask;
        }
    }

    public enum ConnectionState {
        NONE, OFFLINE, ONLINE
    }

    public enum SyncState {
        SYNCING, NOT_SYNCING
    }
}
