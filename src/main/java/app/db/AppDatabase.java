package app.db;

/**
 * The app database under the name the questions and clock in/out code use; see {@link Database}.
 */
public final class AppDatabase extends Database {

    private AppDatabase() {
    }
}
