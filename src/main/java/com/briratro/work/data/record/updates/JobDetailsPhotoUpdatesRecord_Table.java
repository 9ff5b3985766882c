/*
 * Adapts JobDetailsPhotoUpdatesRecord objects to a SQLite table through DBFlow's ModelAdapter. It
 * supplies the table's SQL text, the code that binds a record's fields into those statements, and
 * the code that reads them back from a cursor. The static Property fields name each column for
 * building queries, and getPrimaryConditionClause turns a record's rowId into the WHERE clause
 * that exists relies on. Each column is bound in one fixed order, which must match the placeholder
 * lists in the insert, update and compiled-insert queries. The record's updateSyncStatus field
 * lives in the syncStatus column as the enum constant's name, and isDeleted is stored as the
 * integer 1 or 0.
 */
package com.briratro.work.data.record.updates;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import query.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.PropertyRef;
import query.field.Property;
import query.field.TypedProperty;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import saveable.ModelSaver;
import saveable.SingleModelSaver;

public final class JobDetailsPhotoUpdatesRecord_Table extends ModelAdapter<JobDetailsPhotoUpdatesRecord> {
    public static final Property<Integer> rowId;
    public static final Property<String> jobPk;
    public static final Property<Long> fileId;
    public static final Property<String> uri;
    public static final Property<String> name;
    public static final Property<String> displayName;
    public static final Property<Long> lastUpdate;
    public static final Property<Boolean> isDeleted;
    public static final TypedProperty<String, UpdateSyncStatus> syncStatus;
    /**
     * Holds the nine column properties in the same order as the columns in the creation query, and
     * getAllColumnProperties hands out this same array.
     */
    public static final PropertyRef[] ALL_COLUMN_PROPERTIES;

    static {
        rowId = new Property<>(JobDetailsPhotoUpdatesRecord.class, "rowId");
        jobPk = new Property<>(JobDetailsPhotoUpdatesRecord.class, "jobPk");
        fileId = new Property<>(JobDetailsPhotoUpdatesRecord.class, "fileId");
        uri = new Property<>(JobDetailsPhotoUpdatesRecord.class, "uri");
        name = new Property<>(JobDetailsPhotoUpdatesRecord.class, "name");
        displayName = new Property<>(JobDetailsPhotoUpdatesRecord.class, "displayName");
        lastUpdate = new Property<>(JobDetailsPhotoUpdatesRecord.class, "lastUpdate");
        isDeleted = new Property<>(JobDetailsPhotoUpdatesRecord.class, "isDeleted");
        syncStatus = new TypedProperty<>(JobDetailsPhotoUpdatesRecord.class, "syncStatus");
        PropertyRef[] propertyRefs = {rowId, jobPk, fileId, uri, name, displayName, lastUpdate, isDeleted, syncStatus};
        ALL_COLUMN_PROPERTIES = propertyRefs;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so both "rowId" and "`rowId`" reach
        // the same case; any name that is not a column of this table falls through to the
        // exception.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`rowId`":
                return rowId;
            case "`jobPk`":
                return jobPk;
            case "`fileId`":
                return fileId;
            case "`uri`":
                return uri;
            case "`name`":
                return name;
            case "`displayName`":
                return displayName;
            case "`lastUpdate`":
                return lastUpdate;
            case "`isDeleted`":
                return isDeleted;
            case "`syncStatus`":
                return syncStatus;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`JobDetailsPhotoUpdatesRecord`";
    }

    @Override
    public final void updateAutoIncrement(JobDetailsPhotoUpdatesRecord model, Number id) {
        // Stores the key the database assigned after an insert; the Number is narrowed with
        // intValue because rowId is an int.
        model.rowId = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(JobDetailsPhotoUpdatesRecord model) {
        return Integer.valueOf(model.rowId);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "rowId";
    }

    @Override
    public final PropertyRef[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, JobDetailsPhotoUpdatesRecord model, int start) {
        // Binds the eight non-key columns from index start+1 on. With start 0 they fill the eight
        // placeholders of getInsertStatementQuery and leave rowId to AUTOINCREMENT.
        // bindToStatement passes start 1, so the same columns land on indexes 2 to 9 after rowId.
        statement.bindStringOrNull(1 + start, model.jobPk);
        statement.bindNumberOrNull(2 + start, model.fileId);
        statement.bindStringOrNull(3 + start, model.uri);
        statement.bindStringOrNull(4 + start, model.name);
        statement.bindStringOrNull(5 + start, model.displayName);
        // lastUpdate is a primitive long, so it is always bound; isDeleted becomes 1 for true and
        // 0 for false to fit the INTEGER column.
        statement.bindLong(6 + start, model.lastUpdate);
        statement.bindLong(7 + start, model.isDeleted ? 1 : 0);
        // A null status is bound as SQL NULL; otherwise the constant's name is stored, for example
        // NOT_SYNCED as the text NOT_SYNCED, which loadFromCursor turns back with valueOf.
        String statusName = model.updateSyncStatus != null?model.updateSyncStatus.name():null;
        statement.bindStringOrNull(8 + start, statusName);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, JobDetailsPhotoUpdatesRecord model) {
        // The update query has ten placeholders: indexes 1 to 9 set every column including rowId,
        // and index 10 binds rowId again for the WHERE clause, so the row is matched and rewritten
        // with the same key.
        statement.bindLong(1, model.rowId);
        statement.bindStringOrNull(2, model.jobPk);
        statement.bindNumberOrNull(3, model.fileId);
        statement.bindStringOrNull(4, model.uri);
        statement.bindStringOrNull(5, model.name);
        statement.bindStringOrNull(6, model.displayName);
        statement.bindLong(7, model.lastUpdate);
        statement.bindLong(8, model.isDeleted ? 1 : 0);
        String statusName = model.updateSyncStatus != null?model.updateSyncStatus.name():null;
        statement.bindStringOrNull(9, statusName);
        statement.bindLong(10, model.rowId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, JobDetailsPhotoUpdatesRecord model) {
        // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
        statement.bindLong(1, model.rowId);
    }

    @Override
    public final boolean exists(JobDetailsPhotoUpdatesRecord model, DatabaseWrapper wrapper) {
        // A rowId of zero or less means the record has no assigned key yet, so the count query is
        // skipped and false is returned; otherwise a count by rowId decides.
        return model.rowId > 0 && SQLite.selectCountOf().from(JobDetailsPhotoUpdatesRecord.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, JobDetailsPhotoUpdatesRecord model) {
        // Fills ContentValues with the same eight non-key columns as bindToInsertStatement, keyed
        // by their backtick-quoted names; nullable fields such as fileId may be put as null.
        values.put("`jobPk`", model.jobPk);
        values.put("`fileId`", model.fileId);
        values.put("`uri`", model.uri);
        values.put("`name`", model.name);
        values.put("`displayName`", model.displayName);
        values.put("`lastUpdate`", Long.valueOf(model.lastUpdate));
        values.put("`isDeleted`", Integer.valueOf(model.isDeleted ? 1 : 0));
        String statusName = model.updateSyncStatus != null?model.updateSyncStatus.name():null;
        values.put("`syncStatus`", statusName);
    }

    @Override
    public final void bindToContentValues(ContentValues values, JobDetailsPhotoUpdatesRecord model) {
        // Puts the key first and then reuses bindToInsertValues, so the full-row and insert-only
        // forms share one list of columns.
        values.put("`rowId`", Integer.valueOf(model.rowId));
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, JobDetailsPhotoUpdatesRecord model) {
        // Binds rowId to index 1 for the nine-placeholder getCompiledStatementQuery, which inserts
        // with an explicit key.
        statement.bindLong(1, model.rowId);
        this.bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, JobDetailsPhotoUpdatesRecord model) {
        UpdateSyncStatus syncStatus = null;
        model.rowId = cursor.getIntOrDefault("rowId");
        model.jobPk = cursor.getStringOrDefault("jobPk");
        // Passing null as the default keeps fileId null when the column is absent or NULL, instead
        // of turning it into 0.
        model.fileId = cursor.getLongOrDefault("fileId", null);
        model.uri = cursor.getStringOrDefault("uri");
        model.name = cursor.getStringOrDefault("name");
        model.displayName = cursor.getStringOrDefault("displayName");
        model.lastUpdate = cursor.getLongOrDefault("lastUpdate");
        // An absent or NULL isDeleted column reads as false rather than failing.
        int index = cursor.getColumnIndex("isDeleted");
        if(index != -1 && !cursor.isNull(index)) {
            model.isDeleted = cursor.getBoolean(index);
        } else {
            model.isDeleted = false;
        }

        int statusIndex = cursor.getColumnIndex("syncStatus");
        if(statusIndex != -1 && !cursor.isNull(statusIndex)) {
            try {
                syncStatus = UpdateSyncStatus.valueOf(cursor.getString(statusIndex));
            } catch (IllegalArgumentException e) {
                // an unknown stored value leaves the status unset
            }
        }

        // Assigned unconditionally, so any status already on the passed model is replaced, and it
        // becomes null when the column is absent or NULL.
        model.updateSyncStatus = syncStatus;
    }

    @Override
    public final Class<JobDetailsPhotoUpdatesRecord> getModelClass() {
        return JobDetailsPhotoUpdatesRecord.class;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(JobDetailsPhotoUpdatesRecord model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Matches on rowId alone, the table's only key column; exists uses this clause for its
        // count query.
        clause.and(rowId.eq(model.rowId));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `JobDetailsPhotoUpdatesRecord`(`jobPk`,`fileId`,`uri`,`name`,`displayName`,`lastUpdate`,`isDeleted`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `JobDetailsPhotoUpdatesRecord` SET `rowId`=?,`jobPk`=?,`fileId`=?,`uri`=?,`name`=?,`displayName`=?,`lastUpdate`=?,`isDeleted`=?,`syncStatus`=? WHERE `rowId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JobDetailsPhotoUpdatesRecord` WHERE `rowId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes creation do nothing when the table is already present; rowId is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so inserts through getInsertStatementQuery receive
        // fresh keys from SQLite.
        return "CREATE TABLE IF NOT EXISTS `JobDetailsPhotoUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobPk` TEXT, `fileId` INTEGER, `uri` TEXT, `name` TEXT, `displayName` TEXT, `lastUpdate` INTEGER, `isDeleted` INTEGER, `syncStatus` TEXT)";
    }

    @Override
    public final JobDetailsPhotoUpdatesRecord newInstance() {
        return new JobDetailsPhotoUpdatesRecord();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JobDetailsPhotoUpdatesRecord`(`rowId`,`jobPk`,`fileId`,`uri`,`name`,`displayName`,`lastUpdate`,`isDeleted`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public JobDetailsPhotoUpdatesRecord_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final ModelSaver<JobDetailsPhotoUpdatesRecord> createSingleModelSaver() {
        // Returns a new saver on each call.
        return new SingleModelSaver<>();
    }
}
