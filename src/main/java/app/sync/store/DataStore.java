package app.sync.store;

/**
 * The photo and file update sender under the name the sync module provides it by; see
 * {@link app.storage.DataStore}.
 */
public interface DataStore extends datastore.DataStore {
}
