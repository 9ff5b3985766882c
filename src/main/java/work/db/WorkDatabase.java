/*
 * A database helper that, on a schema upgrade, drops every user table, recreates the schema, and
 * then, if a current job is available, triggers a sync, clears stored notifications and posts a
 * RefreshEvent. The four collaborators are public fields set through WorkDatabaseInjector instead
 * of the constructor, so they must be assigned before onUpgrade runs. recreate rebuilds the tables
 * without the sync step.
 */
package work.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.session.SyncService;
import app.work.repository.JobRepository;
import app.work.repository.ReportConfig;
import ic.f_2;
import ic.k_2;
import events.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WorkDatabase extends k_2 {

    public JobRepository jobRepository;
    public SyncService syncService;
    public EventBus updateRepository;

    public ReportConfig statusRepository;

    public WorkDatabase(com.raizlabs.android.dbflow.config.c_2 databaseDefinition, f_2 databaseConfig) {
        super(databaseDefinition, databaseConfig);

    }

    private void syncIfNeeded() {
        // Runs only when isAvailable is true; the sync, the clear and the refresh post happen in
        // that order.
        if (jobRepository.isAvailable()) {
            syncService.sync(jobRepository.getCurrent());
            clearNotifications();
            updateRepository.post(new RefreshEvent<>(true));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates after the superclass upgrade has run, so data is never migrated.
        super.onUpgrade(db, oldVersion, newVersion);

        dropAllTables(db);
        onCreate(db);

        syncIfNeeded();
    }

    public void recreate() {
        // Like onUpgrade but without syncIfNeeded; getWritableDatabase is called once for each
        // step.
        dropAllTables(getWritableDatabase());
        onCreate(getWritableDatabase());
    }

    private void clearNotifications() {
        statusRepository.save("");
    }

    public void dropAllTables(SQLiteDatabase db) {
        // Column index 1 of sqlite_master is the object name. All names are collected and the
        // cursor is closed before any DROP runs, so the schema is not changed while it is being
        // read.
        List<String> tables = new ArrayList<>();

        // Query to get all tables from the database...
        Cursor cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type='table';", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String table = cursor.getString(1);

            // android_metadata and sqlite_sequence are kept, because they are not tables this app
            // defines.
            if(!table.equals("android_metadata") && !table.equals("sqlite_sequence"))
                tables.add(table);

            cursor.moveToNext();
        }

        // Always close any Cursor when finished
        cursor.close();

        // Names are joined into the statement unquoted, and IF EXISTS makes a repeated drop
        // harmless.
        for(String table : tables) {  db.execSQL("DROP TABLE IF EXISTS " + table); }
    }
}
