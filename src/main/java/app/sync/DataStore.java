package app.sync;

/**
 * Starts sending the stored photo and file updates; the store its callers name
 * {@link app.storage.DataStore} and the other names of that type.
 */
public interface DataStore extends app.sync.store.DataStore {

    void execute();
}
