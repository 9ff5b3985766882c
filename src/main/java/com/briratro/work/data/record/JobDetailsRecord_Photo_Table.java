/*
 * Maps JobDetailsRecord_Photo objects to a two-column link table whose file_id and
 * jobDetailsRecord_pk together form the primary key. Write paths take the File id and the
 * JobDetailsRecord pk from the model's related objects. They place them at the placeholder
 * positions of the fixed INSERT, UPDATE and DELETE strings, with an else branch whenever a related
 * object is null. loadFromCursor goes the other way, turning each stored key back into a related
 * object through a further query. The static column properties serve getProperty,
 * getAllColumnProperties and the key clause alike.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.FileAdapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;

public final class JobDetailsRecord_Photo_Table extends ModelAdapter<JobDetailsRecord_Photo> {
    /**
     * Property for the INTEGER column holding File's id; it is first in ALL_COLUMN_PROPERTIES,
     * matching the column order of the INSERT and UPDATE strings.
     */
    public static final b_2<Long> file_id;
    public static final b_2<String> jobDetailsRecord_pk;
    public static final a_2[] ALL_COLUMN_PROPERTIES;

    static {
        file_id = new b_2<>(JobDetailsRecord_Photo.class, "file_id");
        jobDetailsRecord_pk = new b_2<>(JobDetailsRecord_Photo.class, "jobDetailsRecord_pk");
        ALL_COLUMN_PROPERTIES = new a_2[]{JobDetailsRecord_Photo_Table.file_id, JobDetailsRecord_Photo_Table.jobDetailsRecord_pk};
    }

    /**
     * The switch matches only backtick-quoted names, so the value from QueryBuilder.n must be in
     * that form; "`file_id`" returns the shared static property itself, and any other name throws.
     */
    public final b_2<?> getProperty(final String quoted) {
        final String columnName = QueryBuilder.n(quoted);
        switch (columnName) {
            case "`file_id`": {
                return JobDetailsRecord_Photo_Table.file_id;
            }
            case "`jobDetailsRecord_pk`": {
                return JobDetailsRecord_Photo_Table.jobDetailsRecord_pk;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Positions 1 and 2 follow the WHERE order of getDeleteStatementQuery; a null related object
     * takes the else branch at the same position, so the second position never shifts.
     */
    @Override
    public final void bindToDeleteStatement(final g_2 statement, final JobDetailsRecord_Photo model) {
        if (model.file != null) {
            statement.i(1, model.file.getId());
        } else {
            statement.j(1);
        }
        if (model.jobDetailsRecord != null) {
            statement.h(2, model.jobDetailsRecord.pk);
        } else {
            statement.j(2);
        }
    }

    /**
     * The start offset places both values after earlier positions; with start 0 they fill
     * positions 1 and 2, in the column order of getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(final g_2 statement, final JobDetailsRecord_Photo model, final int start) {
        if (model.file != null) {
            statement.i(start + 1, model.file.getId());
        } else {
            statement.j(start + 1);
        }
        if (model.jobDetailsRecord != null) {
            statement.h(start + 2, model.jobDetailsRecord.pk);
        } else {
            statement.j(start + 2);
        }
    }

    /**
     * Keys carry the same backticks as the column names, and a missing related object still gets
     * its key through putNull.
     */
    public final void bindToInsertValues(final ContentValues values, final JobDetailsRecord_Photo model) {
        if (model.file != null) {
            values.put("`file_id`", model.file.getId());
        } else {
            values.putNull("`file_id`");
        }
        if (model.jobDetailsRecord != null) {
            values.put("`jobDetailsRecord_pk`", model.jobDetailsRecord.pk);
        } else {
            values.putNull("`jobDetailsRecord_pk`");
        }
    }

    /**
     * SET and WHERE both take the model's current values, so file id 7 and pk "A" give positions
     * 7, "A", 7, "A"; the update only touches a row already keyed by those values and cannot move
     * a link to a new key.
     */
    @Override
    public final void bindToUpdateStatement(final g_2 statement, final JobDetailsRecord_Photo model) {
        if (model.file != null) {
            statement.i(1, model.file.getId());
        } else {
            statement.j(1);
        }
        if (model.jobDetailsRecord != null) {
            statement.h(2, model.jobDetailsRecord.pk);
        } else {
            statement.j(2);
        }
        // Indices 3 and 4 bind the WHERE clause's key columns.
        if (model.file != null) {
            statement.i(3, model.file.getId());
        } else {
            statement.j(3);
        }
        if (model.jobDetailsRecord != null) {
            statement.h(4, model.jobDetailsRecord.pk);
        } else {
            statement.j(4);
        }
    }

    public final boolean exists(final JobDetailsRecord_Photo model, final i_2 wrapper) {
        return SQLite.d().d(JobDetailsRecord_Photo.class).y(this.getPrimaryConditionClause(model)).j(wrapper);
    }

    /**
     * Each column adds exactly one condition, an id match or the b(null) form when the related
     * object is null, so the clause always spans the whole composite key.
     */
    @Override
    public final m_2 getPrimaryConditionClause(final JobDetailsRecord_Photo model) {
        final m_2 clause = m_2.s();
        if (model.file != null) {
            clause.q(JobDetailsRecord_Photo_Table.file_id.d(model.file.getId()));
        } else {
            clause.q(JobDetailsRecord_Photo_Table.file_id.b(null));
        }
        if (model.jobDetailsRecord != null) {
            clause.q(JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.d(model.jobDetailsRecord.pk));
        } else {
            clause.q(JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.b(null));
        }
        return clause;
    }

    public final void loadFromCursor(final j_2 cursor, final JobDetailsRecord_Photo model) {
        // An absent column (index -1) and a stored NULL are treated alike and leave the reference
        // null.
        final int index_file_id = cursor.getColumnIndex("file_id");
        if (index_file_id != -1 && !cursor.isNull(index_file_id)) {
            // The id is read as a long and matched against FileAdapter.idProperty, one further
            // query per non-null key.
            model.file = SQLite.c().d(File.class).y().v(FileAdapter.idProperty.d(cursor.getLong(index_file_id))).u();
        } else {
            model.file = null;
        }
        final int index_jobDetailsRecord_pk = cursor.getColumnIndex("jobDetailsRecord_pk");
        if (index_jobDetailsRecord_pk != -1 && !cursor.isNull(index_jobDetailsRecord_pk)) {
            model.jobDetailsRecord = SQLite.c().d(JobDetailsRecord.class).y().v(JobDetailsRecord_Table.pk.d(cursor.getString(index_jobDetailsRecord_pk))).u();
        } else {
            model.jobDetailsRecord = null;
        }
    }

    public final JobDetailsRecord_Photo newInstance() {
        return new JobDetailsRecord_Photo();
    }

    /**
     * Each non-null related object is saved with the caller's wrapper; a null side is skipped and
     * nothing is saved for it.
     */
    public final void saveForeignKeys(final JobDetailsRecord_Photo model, final i_2 wrapper) {
        if (model.file != null) {
            model.file.save(wrapper);
        }
        if (model.jobDetailsRecord != null) {
            model.jobDetailsRecord.save(wrapper);
        }
    }

    public JobDetailsRecord_Photo_Table(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return JobDetailsRecord_Photo_Table.ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JobDetailsRecord_Photo`(`file_id`,`jobDetailsRecord_pk`) VALUES (?,?)";
    }

    /**
     * IF NOT EXISTS lets this run against an existing table; NO ACTION on update and delete means
     * changes to File or JobDetailsRecord rows do not cascade here.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `JobDetailsRecord_Photo`(`file_id` INTEGER, `jobDetailsRecord_pk` TEXT, PRIMARY KEY(`file_id`, `jobDetailsRecord_pk`), FOREIGN KEY(`file_id`) REFERENCES " + FlowManager.l(File.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`jobDetailsRecord_pk`) REFERENCES " + FlowManager.l(JobDetailsRecord.class) + "(`pk`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JobDetailsRecord_Photo` WHERE `file_id`=? AND `jobDetailsRecord_pk`=?";
    }

    @Override
    public final Class<JobDetailsRecord_Photo> getModelClass() {
        return JobDetailsRecord_Photo.class;
    }

    @Override
    public final String getTableName() {
        return "`JobDetailsRecord_Photo`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `JobDetailsRecord_Photo` SET `file_id`=?,`jobDetailsRecord_pk`=? WHERE `file_id`=? AND `jobDetailsRecord_pk`=?";
    }
}
