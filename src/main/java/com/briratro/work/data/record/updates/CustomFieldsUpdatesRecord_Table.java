/*
 * Maps CustomFieldsUpdatesRecord objects to and from a SQLite table of the same name through a
 * DBFlow model adapter. The static Property constants name the eight columns for query building.
 * The SQL strings fix the order of the placeholders, and the bind methods fill those placeholders
 * from the record's getters, so each bind method must stay aligned with its matching query string.
 * loadFromCursor reads rows back and turns the stored text into an UpdateSyncStatus. rowId is the
 * auto-incrementing key: inserts leave it out, and the generated value is written back through
 * updateAutoIncrement.
 */
package com.briratro.work.data.record.updates;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import query.ConditionGroup;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.Property;
import query.field.PropertyRef;
import query.field.TypedProperty;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import saveable.AutoIncrementModelSaver;
import saveable.ModelSaver;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class CustomFieldsUpdatesRecord_Table extends ModelAdapter<CustomFieldsUpdatesRecord> {
    public static final Property<Integer> rowId = new Property<Integer>(CustomFieldsUpdatesRecord.class, "rowId");

    public static final Property<Long> customFieldId = new Property<Long>(CustomFieldsUpdatesRecord.class, "customFieldId");

    public static final Property<String> source = new Property<String>(CustomFieldsUpdatesRecord.class, "source");

    public static final Property<String> jobDetails_pk = new Property<String>(CustomFieldsUpdatesRecord.class, "jobDetails_pk");

    public static final Property<String> inputtedValue = new Property<String>(CustomFieldsUpdatesRecord.class, "inputtedValue");

    public static final Property<String> selectedOptionsIds = new Property<String>(CustomFieldsUpdatesRecord.class, "selectedOptionsIds");

    /**
     * The sync status column holds text while the model holds an UpdateSyncStatus; the bind
     * methods write the constant's name() and loadFromCursor parses it back with valueOf.
     */
    public static final TypedProperty<String, UpdateSyncStatus> syncStatus = new TypedProperty<String, UpdateSyncStatus>(CustomFieldsUpdatesRecord.class, "syncStatus");

    public static final Property<Long> lastUpdate = new Property<Long>(CustomFieldsUpdatesRecord.class, "lastUpdate");

    /**
     * The order follows the column order of the creation query; getAllColumnProperties hands out
     * this same shared array rather than a new one.
     */
    public static final PropertyRef[] ALL_COLUMN_PROPERTIES = {rowId,customFieldId,source,jobDetails_pk,inputtedValue,selectedOptionsIds,syncStatus,lastUpdate};

    public CustomFieldsUpdatesRecord_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so both rowId and `rowId` reach the same
        // case; any name not listed, such as a column of another table, throws.
        String columnName = QueryBuilder.quoteIfNeeded(str);
        switch (columnName) {
            case "`rowId`":
                return rowId;
            case "`customFieldId`":
                return customFieldId;
            case "`source`":
                return source;
            case "`jobDetails_pk`":
                return jobDetails_pk;
            case "`inputtedValue`":
                return inputtedValue;
            case "`selectedOptionsIds`":
                return selectedOptionsIds;
            case "`syncStatus`":
                return syncStatus;
            case "`lastUpdate`":
                return lastUpdate;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`CustomFieldsUpdatesRecord`";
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
    public final Class<CustomFieldsUpdatesRecord> getModelClass() {
        return CustomFieldsUpdatesRecord.class;
    }

    @Override
    public final boolean exists(CustomFieldsUpdatesRecord customFieldsUpdatesRecord, DatabaseWrapper databaseWrapper) {
        // The rowId > 0 test short-circuits, so a record that was never inserted (rowId still 0)
        // is reported missing without running a COUNT query; otherwise the record exists only if a
        // row matches the primary key clause.
        return customFieldsUpdatesRecord.rowId > 0 && SQLite.selectCountOf().from(CustomFieldsUpdatesRecord.class).where(getPrimaryConditionClause(customFieldsUpdatesRecord)).hasData(databaseWrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(rowId.equalTo(customFieldsUpdatesRecord.rowId));
        return clause;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CustomFieldsUpdatesRecord customFieldsUpdatesRecord, int i) {
        // Positions are offset by i so one method serves two queries: getInsertStatementQuery is
        // bound with i = 0 (slots 1 to 7, no rowId), while bindToStatement binds rowId at slot 1
        // and passes i = 1 (slots 2 to 8) for getCompiledStatementQuery.
        statement.bindLong(i + 1, customFieldsUpdatesRecord.getCustomFieldId());
        statement.bindStringOrNull(i + 2, customFieldsUpdatesRecord.getSource());
        statement.bindStringOrNull(i + 3, customFieldsUpdatesRecord.getJobDetails_pk());
        statement.bindStringOrNull(i + 4, customFieldsUpdatesRecord.getInputtedValue());
        statement.bindStringOrNull(i + 5, customFieldsUpdatesRecord.getSelectedOptionsIds());
        // A null status binds SQL NULL instead of calling name() on null, and loadFromCursor maps
        // that NULL back to a null status.
        statement.bindStringOrNull(i + 6, customFieldsUpdatesRecord.getUpdateSyncStatus() != null ? customFieldsUpdatesRecord.getUpdateSyncStatus().name() : null);
        statement.bindLong(i + 7, customFieldsUpdatesRecord.getLastUpdate());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        // rowId is added only here; bindToInsertValues leaves it out so that an insert lets SQLite
        // assign the key.
        contentValues.put("`rowId`", Integer.valueOf(customFieldsUpdatesRecord.rowId));
        bindToInsertValues(contentValues, customFieldsUpdatesRecord);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        contentValues.put("`customFieldId`", Long.valueOf(customFieldsUpdatesRecord.getCustomFieldId()));
        contentValues.put("`source`", customFieldsUpdatesRecord.getSource());
        contentValues.put("`jobDetails_pk`", customFieldsUpdatesRecord.getJobDetails_pk());
        contentValues.put("`inputtedValue`", customFieldsUpdatesRecord.getInputtedValue());
        contentValues.put("`selectedOptionsIds`", customFieldsUpdatesRecord.getSelectedOptionsIds());
        contentValues.put("`syncStatus`", customFieldsUpdatesRecord.getUpdateSyncStatus() != null ? customFieldsUpdatesRecord.getUpdateSyncStatus().name() : null);
        contentValues.put("`lastUpdate`", Long.valueOf(customFieldsUpdatesRecord.getLastUpdate()));
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        statement.bindLong(1, customFieldsUpdatesRecord.rowId);
        bindToInsertStatement(statement, customFieldsUpdatesRecord, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        // Slots 1 to 8 fill the SET list in the order of getUpdateStatementQuery and slot 9 fills
        // WHERE rowId=?, so the row is found by its current rowId and rowId is rewritten with the
        // same value.
        statement.bindLong(1, customFieldsUpdatesRecord.rowId);
        statement.bindLong(2, customFieldsUpdatesRecord.getCustomFieldId());
        statement.bindStringOrNull(3, customFieldsUpdatesRecord.getSource());
        statement.bindStringOrNull(4, customFieldsUpdatesRecord.getJobDetails_pk());
        statement.bindStringOrNull(5, customFieldsUpdatesRecord.getInputtedValue());
        statement.bindStringOrNull(6, customFieldsUpdatesRecord.getSelectedOptionsIds());
        statement.bindStringOrNull(7, customFieldsUpdatesRecord.getUpdateSyncStatus() != null ? customFieldsUpdatesRecord.getUpdateSyncStatus().name() : null);
        statement.bindLong(8, customFieldsUpdatesRecord.getLastUpdate());
        statement.bindLong(9, customFieldsUpdatesRecord.rowId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        statement.bindLong(1, customFieldsUpdatesRecord.rowId);
    }

    @Override
    public final void updateAutoIncrement(CustomFieldsUpdatesRecord customFieldsUpdatesRecord, Number number) {
        // The generated id arrives as a Number and is narrowed with intValue to fit the int rowId
        // field.
        customFieldsUpdatesRecord.rowId = number.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        return customFieldsUpdatesRecord.rowId;
    }

    @Override
    public final String getCreationQuery() {
        // The column names here must match the Property names and the keys used in the bind and
        // load methods; AUTOINCREMENT on rowId is the key that getAutoIncrementingColumnName and
        // updateAutoIncrement refer to.
        return "CREATE TABLE IF NOT EXISTS `CustomFieldsUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `customFieldId` INTEGER, `source` TEXT, `jobDetails_pk` TEXT, `inputtedValue` TEXT, `selectedOptionsIds` TEXT, `syncStatus` TEXT, `lastUpdate` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `CustomFieldsUpdatesRecord`(`customFieldId`,`source`,`jobDetails_pk`,`inputtedValue`,`selectedOptionsIds`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CustomFieldsUpdatesRecord`(`rowId`,`customFieldId`,`source`,`jobDetails_pk`,`inputtedValue`,`selectedOptionsIds`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CustomFieldsUpdatesRecord` SET `rowId`=?,`customFieldId`=?,`source`=?,`jobDetails_pk`=?,`inputtedValue`=?,`selectedOptionsIds`=?,`syncStatus`=?,`lastUpdate`=? WHERE `rowId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomFieldsUpdatesRecord` WHERE `rowId`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        // Each column is read by name, and the OrDefault getters fall back to a default value when
        // a column is absent from the cursor or holds NULL.
        customFieldsUpdatesRecord.rowId = flowCursor.getIntOrDefault("rowId");
        customFieldsUpdatesRecord.setCustomFieldId(flowCursor.getLongOrDefault("customFieldId"));
        customFieldsUpdatesRecord.setSource(flowCursor.getStringOrDefault("source"));
        customFieldsUpdatesRecord.setJobDetails_pk(flowCursor.getStringOrDefault("jobDetails_pk"));
        customFieldsUpdatesRecord.setInputtedValue(flowCursor.getStringOrDefault("inputtedValue"));
        customFieldsUpdatesRecord.setSelectedOptionsIds(flowCursor.getStringOrDefault("selectedOptionsIds"));
        // syncStatus is handled by hand: a missing column (index -1), a NULL value, or text that
        // matches no UpdateSyncStatus constant all leave the status null instead of stopping the
        // load.
        int columnIndex = flowCursor.getColumnIndex("syncStatus");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            customFieldsUpdatesRecord.setUpdateSyncStatus(null);
        } else {
            try {
                customFieldsUpdatesRecord.setUpdateSyncStatus(UpdateSyncStatus.valueOf(flowCursor.getString(columnIndex)));
            } catch (IllegalArgumentException e) {
                customFieldsUpdatesRecord.setUpdateSyncStatus(null);
            }
        }
        customFieldsUpdatesRecord.setLastUpdate(flowCursor.getLongOrDefault("lastUpdate"));
    }

    @Override
    public final ModelSaver<CustomFieldsUpdatesRecord> createSingleModelSaver() {
        // The saver type is chosen to match the auto-incrementing rowId key.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final CustomFieldsUpdatesRecord newInstance() {
        return new CustomFieldsUpdatesRecord();
    }
}
