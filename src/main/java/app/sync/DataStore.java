package app.sync;

/**
 * Starts sending the stored photo and file updates.
 */
public interface DataStore {

    void execute();
}
