/*
 * Adapts JobDetailsSignatureUpdatesRecord objects to their own SQLite table through DBFlow's
 * ModelAdapter, with seven columns keyed by an auto-incremented rowId. The static properties feed
 * query building. The bind methods write fields into statements and ContentValues in one fixed
 * column order, and loadFromCursor reads a row back into a record. The syncStatus column stores
 * the name of the record's updateSyncStatus enum, or NULL when there is none.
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

public final class JobDetailsSignatureUpdatesRecord_Table extends ModelAdapter<JobDetailsSignatureUpdatesRecord> {
    public static final Property<Integer> rowId;
    public static final Property<String> jobPk;
    public static final Property<Long> fileId;
    public static final Property<String> uri;
    public static final Property<String> signedBy;
    public static final Property<Long> lastUpdate;
    public static final TypedProperty<String, UpdateSyncStatus> syncStatus;
    /**
     * Holds the seven column properties in creation-query order; getAllColumnProperties returns
     * this array itself.
     */
    public static final PropertyRef[] ALL_COLUMN_PROPERTIES;

    static {
        rowId = new Property<>(JobDetailsSignatureUpdatesRecord.class, "rowId");
        jobPk = new Property<>(JobDetailsSignatureUpdatesRecord.class, "jobPk");
        fileId = new Property<>(JobDetailsSignatureUpdatesRecord.class, "fileId");
        uri = new Property<>(JobDetailsSignatureUpdatesRecord.class, "uri");
        signedBy = new Property<>(JobDetailsSignatureUpdatesRecord.class, "signedBy");
        lastUpdate = new Property<>(JobDetailsSignatureUpdatesRecord.class, "lastUpdate");
        syncStatus = new TypedProperty<>(JobDetailsSignatureUpdatesRecord.class, "syncStatus");
        PropertyRef[] propertyRefs = {rowId, jobPk, fileId, uri, signedBy, lastUpdate, syncStatus};
        ALL_COLUMN_PROPERTIES = propertyRefs;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names arrive quoted or unquoted and are normalised to backtick form first; for example
        // "signedBy" becomes "`signedBy`" and returns the signedBy property, while an unknown name
        // throws.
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
            case "`signedBy`":
                return signedBy;
            case "`lastUpdate`":
                return lastUpdate;
            case "`syncStatus`":
                return syncStatus;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`JobDetailsSignatureUpdatesRecord`";
    }

    @Override
    public final void updateAutoIncrement(JobDetailsSignatureUpdatesRecord model, Number id) {
        // Takes the database-assigned key after an insert, narrowed to int because rowId is an
        // int.
        model.rowId = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(JobDetailsSignatureUpdatesRecord model) {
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
    public final void bindToInsertStatement(DatabaseStatement statement, JobDetailsSignatureUpdatesRecord model, int start) {
        // Binds the six non-key columns starting at start+1; start 0 matches the six placeholders
        // of getInsertStatementQuery, and start 1 (from bindToStatement) shifts them to indexes 2
        // to 7 behind rowId.
        statement.bindStringOrNull(1 + start, model.jobPk);
        statement.bindNumberOrNull(2 + start, model.fileId);
        statement.bindStringOrNull(3 + start, model.uri);
        statement.bindStringOrNull(4 + start, model.signedBy);
        statement.bindLong(5 + start, model.lastUpdate);
        // The enum is stored by name, and a null status is bound as SQL NULL.
        String statusName = model.updateSyncStatus != null?model.updateSyncStatus.name():null;
        statement.bindStringOrNull(6 + start, statusName);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, JobDetailsSignatureUpdatesRecord model) {
        // Eight placeholders: indexes 1 to 7 set all columns including rowId, and index 8 repeats
        // rowId for the WHERE clause, so the key stays unchanged.
        statement.bindLong(1, model.rowId);
        statement.bindStringOrNull(2, model.jobPk);
        statement.bindNumberOrNull(3, model.fileId);
        statement.bindStringOrNull(4, model.uri);
        statement.bindStringOrNull(5, model.signedBy);
        statement.bindLong(6, model.lastUpdate);
        String statusName = model.updateSyncStatus != null?model.updateSyncStatus.name():null;
        statement.bindStringOrNull(7, statusName);
        statement.bindLong(8, model.rowId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, JobDetailsSignatureUpdatesRecord model) {
        // Binds the single WHERE placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.rowId);
    }

    @Override
    public final boolean exists(JobDetailsSignatureUpdatesRecord model, DatabaseWrapper wrapper) {
        // Returns false without querying when rowId is zero or negative, which is the state of a
        // record that has never been inserted; otherwise it counts rows with that rowId.
        return model.rowId > 0 && SQLite.selectCountOf().from(JobDetailsSignatureUpdatesRecord.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, JobDetailsSignatureUpdatesRecord model) {
        // Mirrors bindToInsertStatement for ContentValues: the same six non-key columns under
        // their backtick-quoted names.
        values.put("`jobPk`", model.jobPk);
        values.put("`fileId`", model.fileId);
        values.put("`uri`", model.uri);
        values.put("`signedBy`", model.signedBy);
        values.put("`lastUpdate`", Long.valueOf(model.lastUpdate));
        String statusName = model.updateSyncStatus != null?model.updateSyncStatus.name():null;
        values.put("`syncStatus`", statusName);
    }

    @Override
    public final void bindToContentValues(ContentValues values, JobDetailsSignatureUpdatesRecord model) {
        // Adds rowId ahead of the insert values, so this form and the insert-only form use the
        // same column list.
        values.put("`rowId`", Integer.valueOf(model.rowId));
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, JobDetailsSignatureUpdatesRecord model) {
        // Index 1 carries the explicit key for the seven-placeholder getCompiledStatementQuery.
        statement.bindLong(1, model.rowId);
        this.bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, JobDetailsSignatureUpdatesRecord model) {
        UpdateSyncStatus syncStatusValue = null;
        model.rowId = cursor.getIntOrDefault("rowId");
        model.jobPk = cursor.getStringOrDefault("jobPk");
        // A null default keeps fileId null for an absent or NULL column rather than 0.
        model.fileId = cursor.getLongOrDefault("fileId", null);
        model.uri = cursor.getStringOrDefault("uri");
        model.signedBy = cursor.getStringOrDefault("signedBy");
        model.lastUpdate = cursor.getLongOrDefault("lastUpdate");
        // An absent or NULL syncStatus column skips the lookup, leaving the local null.
        int index = cursor.getColumnIndex("syncStatus");
        if(index != -1 && !cursor.isNull(index)) {
            try {
                syncStatusValue = UpdateSyncStatus.valueOf(cursor.getString(index));
            } catch (IllegalArgumentException e) {
                // an unknown stored value leaves the status unset
            }
        }

        // Overwrites the model's status every time, so a record that had the constructor default
        // NOT_SYNCED ends up with null when the row holds no readable status.
        model.updateSyncStatus = syncStatusValue;
    }

    @Override
    public final Class<JobDetailsSignatureUpdatesRecord> getModelClass() {
        return JobDetailsSignatureUpdatesRecord.class;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(JobDetailsSignatureUpdatesRecord model) {
        ConditionGroup clause = ConditionGroup.clause();
        // rowId is the only key, so equality on it alone identifies the row; exists builds its
        // count query from this clause.
        clause.and(rowId.eq(model.rowId));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `JobDetailsSignatureUpdatesRecord`(`jobPk`,`fileId`,`uri`,`signedBy`,`lastUpdate`,`syncStatus`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `JobDetailsSignatureUpdatesRecord` SET `rowId`=?,`jobPk`=?,`fileId`=?,`uri`=?,`signedBy`=?,`lastUpdate`=?,`syncStatus`=? WHERE `rowId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JobDetailsSignatureUpdatesRecord` WHERE `rowId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Created only when absent; AUTOINCREMENT on rowId lets SQLite hand out the key for
        // inserts that omit it.
        return "CREATE TABLE IF NOT EXISTS `JobDetailsSignatureUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobPk` TEXT, `fileId` INTEGER, `uri` TEXT, `signedBy` TEXT, `lastUpdate` INTEGER, `syncStatus` TEXT)";
    }

    @Override
    public final JobDetailsSignatureUpdatesRecord newInstance() {
        return new JobDetailsSignatureUpdatesRecord();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JobDetailsSignatureUpdatesRecord`(`rowId`,`jobPk`,`fileId`,`uri`,`signedBy`,`lastUpdate`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
    }

    public JobDetailsSignatureUpdatesRecord_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final ModelSaver<JobDetailsSignatureUpdatesRecord> createSingleModelSaver() {
        return new SingleModelSaver<>();
    }
}
