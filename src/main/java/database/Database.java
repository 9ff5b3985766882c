package database;

/**
 * The app database under the name the data and sync modules use; see {@link app.db.Database}.
 */
public final class Database extends app.db.Database {

    private Database() {
    }
}
