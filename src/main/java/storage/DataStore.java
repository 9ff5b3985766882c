package storage;

/**
 * The photo and file update sender under the name the session module uses; see
 * {@link app.storage.DataStore}.
 */
public interface DataStore extends app.storage.DataStore {
}
