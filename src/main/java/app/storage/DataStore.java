package app.storage;

/**
 * Starts sending the stored photo and file updates (the job that uploads them is queued).
 * {@code storage.DataStore}, {@code datastore.DataStore}, {@code app.sync.store.DataStore} and
 * {@code app.sync.DataStore} are this same store under the names their callers use.
 */
public interface DataStore {

    void execute();
}
