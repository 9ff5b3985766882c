package datastore;

/**
 * The photo and file update sender under the name its factory uses; see
 * {@link app.storage.DataStore}.
 */
public interface DataStore extends storage.DataStore {
}
