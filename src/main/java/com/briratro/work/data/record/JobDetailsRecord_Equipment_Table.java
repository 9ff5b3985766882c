/*
 * Maps JobDetailsRecord_Equipment objects to a table whose two columns hold the equipment id and
 * the job record's pk; together the two columns form the primary key. For writes, the bind methods
 * fill the placeholders of the insert, update and delete SQL that the query methods return,
 * binding NULL for a missing reference. saveForeignKeys saves the referenced objects before the
 * link row. For reads, loadFromCursor turns each stored key back into an object by running one
 * more query per non-null column, and exists counts the rows that match getPrimaryConditionClause.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import query.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.Equipment;
import com.briratro.work.data.model.details.EquipmentAdapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import query.field.Property;
import query.field.PropertyRef;

public final class JobDetailsRecord_Equipment_Table extends ModelAdapter<JobDetailsRecord_Equipment> {
    /**
     * Column handles used to build WHERE clauses; their names must match the columns declared in
     * getCreationQuery.
     */
    public static final Property<Long> equipment_id = new Property<>(JobDetailsRecord_Equipment.class, "equipment_id");
    public static final Property<String> jobDetailsRecord_pk = new Property<>(JobDetailsRecord_Equipment.class, "jobDetailsRecord_pk");
    /**
     * Lists the columns in the same order as the column list of the INSERT statement.
     */
    public static final PropertyRef[] ALL_COLUMN_PROPERTIES = new PropertyRef[]{equipment_id, jobDetailsRecord_pk};

    @Override
    public final PropertyRef[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String str) {
        // The case labels are backtick-quoted, so the name goes through quoteIfNeeded before
        // matching. Any name other than the two columns throws IllegalArgumentException.
        String columnName = QueryBuilder.quoteIfNeeded(str);
        switch (columnName) {
            case "`equipment_id`":
                return equipment_id;
            case "`jobDetailsRecord_pk`":
                return jobDetailsRecord_pk;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, JobDetailsRecord_Equipment jobDetailsRecord_Equipment) {
        // Indexes 1 and 2 match the two placeholders of getDeleteStatementQuery. A missing
        // reference binds NULL, and SQL's = never matches NULL, so such a statement deletes no
        // row.
        if (jobDetailsRecord_Equipment.equipment != null) {
            databaseStatement.bindLong(1, jobDetailsRecord_Equipment.equipment.getId());
        } else {
            databaseStatement.bindNull(1);
        }
        if (jobDetailsRecord_Equipment.jobDetailsRecord != null) {
            databaseStatement.bindString(2, jobDetailsRecord_Equipment.jobDetailsRecord.pk);
        } else {
            databaseStatement.bindNull(2);
        }
    }

    public JobDetailsRecord_Equipment_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JobDetailsRecord_Equipment`(`equipment_id`,`jobDetailsRecord_pk`) VALUES (?,?)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, JobDetailsRecord_Equipment jobDetailsRecord_Equipment, int i) {
        // The offset i shifts both indexes so these values can follow i earlier parameters. With i
        // = 0 they land on placeholders 1 and 2 of getCompiledStatementQuery.
        if (jobDetailsRecord_Equipment.equipment != null) {
            databaseStatement.bindLong(i + 1, jobDetailsRecord_Equipment.equipment.getId());
        } else {
            databaseStatement.bindNull(i + 1);
        }
        if (jobDetailsRecord_Equipment.jobDetailsRecord != null) {
            databaseStatement.bindString(i + 2, jobDetailsRecord_Equipment.jobDetailsRecord.pk);
        } else {
            databaseStatement.bindNull(i + 2);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, JobDetailsRecord_Equipment jobDetailsRecord_Equipment) {
        // Placeholders 1 and 2 are the new values in SET, and 3 and 4 are the key in WHERE. Both
        // pairs come from the same object, so the update rewrites the row whose key already equals
        // the object's current references.
        if (jobDetailsRecord_Equipment.equipment != null) {
            databaseStatement.bindLong(1, jobDetailsRecord_Equipment.equipment.getId());
        } else {
            databaseStatement.bindNull(1);
        }
        if (jobDetailsRecord_Equipment.jobDetailsRecord != null) {
            databaseStatement.bindString(2, jobDetailsRecord_Equipment.jobDetailsRecord.pk);
        } else {
            databaseStatement.bindNull(2);
        }
        if (jobDetailsRecord_Equipment.equipment != null) {
            databaseStatement.bindLong(3, jobDetailsRecord_Equipment.equipment.getId());
        } else {
            databaseStatement.bindNull(3);
        }
        if (jobDetailsRecord_Equipment.jobDetailsRecord != null) {
            databaseStatement.bindString(4, jobDetailsRecord_Equipment.jobDetailsRecord.pk);
        } else {
            databaseStatement.bindNull(4);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, JobDetailsRecord_Equipment jobDetailsRecord_Equipment) {
        // Keys are written with backticks, matching the quoted column names used elsewhere in this
        // adapter.
        if (jobDetailsRecord_Equipment.equipment != null) {
            contentValues.put("`equipment_id`", jobDetailsRecord_Equipment.equipment.getId());
        } else {
            contentValues.putNull("`equipment_id`");
        }
        if (jobDetailsRecord_Equipment.jobDetailsRecord != null) {
            contentValues.put("`jobDetailsRecord_pk`", jobDetailsRecord_Equipment.jobDetailsRecord.pk);
        } else {
            contentValues.putNull("`jobDetailsRecord_pk`");
        }
    }

    @Override
    public final boolean exists(JobDetailsRecord_Equipment jobDetailsRecord_Equipment, DatabaseWrapper databaseWrapper) {
        // Runs a count over the rows that match the composite key built by
        // getPrimaryConditionClause.
        return SQLite.selectCountOf().from(JobDetailsRecord_Equipment.class).where(getPrimaryConditionClause(jobDetailsRecord_Equipment)).hasData(databaseWrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(JobDetailsRecord_Equipment jobDetailsRecord_Equipment) {
        ConditionGroup clause = ConditionGroup.clause();
        // Unlike the bound statements, a missing reference is matched here with IS NULL, so a row
        // stored with a NULL key column is still found.
        if (jobDetailsRecord_Equipment.equipment != null) {
            clause.and(equipment_id.equalTo(jobDetailsRecord_Equipment.equipment.getId()));
        } else {
            clause.and(equipment_id.isNull());
        }
        if (jobDetailsRecord_Equipment.jobDetailsRecord != null) {
            clause.and(jobDetailsRecord_pk.equalTo(jobDetailsRecord_Equipment.jobDetailsRecord.pk));
        } else {
            clause.and(jobDetailsRecord_pk.isNull());
        }
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, JobDetailsRecord_Equipment jobDetailsRecord_Equipment) {
        int columnIndex = flowCursor.getColumnIndex("equipment_id");
        // getColumnIndex returns -1 when the cursor lacks the column, so a projection without that
        // column leaves the field null instead of failing.
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            jobDetailsRecord_Equipment.equipment = null;
        } else {
            // Each non-null key starts a separate single-row query, so loading many link rows
            // costs up to two extra queries per row.
            jobDetailsRecord_Equipment.equipment = (Equipment) SQLite.select().from(Equipment.class).where().and(EquipmentAdapter.idProperty.equalTo(flowCursor.getLong(columnIndex))).querySingle();
        }
        int jobColumnIndex = flowCursor.getColumnIndex("jobDetailsRecord_pk");
        if (jobColumnIndex == -1 || flowCursor.isNull(jobColumnIndex)) {
            jobDetailsRecord_Equipment.jobDetailsRecord = null;
        } else {
            jobDetailsRecord_Equipment.jobDetailsRecord = (JobDetailsRecord) SQLite.select().from(JobDetailsRecord.class).where().and(JobDetailsRecord_Table.pk.equalTo(flowCursor.getString(jobColumnIndex))).querySingle();
        }
    }

    @Override
    public final JobDetailsRecord_Equipment newInstance() {
        return new JobDetailsRecord_Equipment();
    }

    @Override
    public final String getCreationQuery() {
        // Both columns form the primary key, so a given equipment can be linked to a given job
        // only once. FlowManager supplies the names of the referenced tables. No cascade is
        // declared for updates or deletes of referenced rows.
        return "CREATE TABLE IF NOT EXISTS `JobDetailsRecord_Equipment`(`equipment_id` INTEGER, `jobDetailsRecord_pk` TEXT, PRIMARY KEY(`equipment_id`, `jobDetailsRecord_pk`), FOREIGN KEY(`equipment_id`) REFERENCES " + FlowManager.getTableName(Equipment.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`jobDetailsRecord_pk`) REFERENCES " + FlowManager.getTableName(JobDetailsRecord.class) + "(`pk`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void saveForeignKeys(JobDetailsRecord_Equipment jobDetailsRecord_Equipment, DatabaseWrapper databaseWrapper) {
        // The referenced Equipment and JobDetailsRecord are saved before the link row, so the rows
        // its foreign keys point at exist. Saving the job record writes its whole row, not just
        // its pk.
        if (jobDetailsRecord_Equipment.equipment != null) {
            jobDetailsRecord_Equipment.equipment.save(databaseWrapper);
        }
        if (jobDetailsRecord_Equipment.jobDetailsRecord != null) {
            jobDetailsRecord_Equipment.jobDetailsRecord.save(databaseWrapper);
        }
    }

    @Override
    public final String getTableName() {
        return "`JobDetailsRecord_Equipment`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JobDetailsRecord_Equipment` WHERE `equipment_id`=? AND `jobDetailsRecord_pk`=?";
    }

    @Override
    public final Class<JobDetailsRecord_Equipment> getModelClass() {
        return JobDetailsRecord_Equipment.class;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Four placeholders: the two new values, then the two key values, bound in that order by
        // bindToUpdateStatement.
        return "UPDATE `JobDetailsRecord_Equipment` SET `equipment_id`=?,`jobDetailsRecord_pk`=? WHERE `equipment_id`=? AND `jobDetailsRecord_pk`=?";
    }
}
