package app.db;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

import work.db.WorkDatabase;

/**
 * The app's one database: jobs and their details, billing, custom fields, status events, products,
 * clock in/out, questions and answers, payment types and the outbox of pending updates.
 * {@link AppDatabase} and {@code database.Database} name this same database; FlowManager finds it
 * under any of the three classes.
 */
public class Database {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;

    /**
     * Hands each open helper that the database creates to the app's injector before it is used.
     */
    public interface HelperInjector {
        void inject(WorkDatabase workDatabase);
    }

    static HelperInjector helperInjector;

    /**
     * Run once at application start, before anything opens the database. The injector sets the
     * open helper's dependencies, which its upgrade path uses; it may be null where nothing
     * upgrades.
     */
    public static void init(Context context, HelperInjector injector) {
        helperInjector = injector;
        FlowManager.init(context);
        FlowManager.initModule(GeneratedDatabaseHolder.class);
    }
}
