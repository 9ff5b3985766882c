/*
 * Maps JobDetailsRecord_Signature objects to a link table whose signature_id and
 * jobDetailsRecord_pk together form the primary key and reference Signature and JobDetailsRecord.
 * The binding methods read the Signature id and the JobDetailsRecord pk off the model's related
 * objects. They write them to the placeholder positions of the fixed INSERT, UPDATE and DELETE
 * strings, taking an else branch when a related object is null. loadFromCursor turns each stored
 * key back into a related object through a further query, and saveForeignKeys saves the related
 * objects themselves. The static column properties feed getProperty, getAllColumnProperties and
 * the key clause.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.model.details.SignatureAdapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;

public final class JobDetailsRecord_Signature_Table extends ModelAdapter<JobDetailsRecord_Signature> {
    /**
     * Property for the INTEGER column holding Signature's id; its place first in
     * ALL_COLUMN_PROPERTIES mirrors the column order of the INSERT and UPDATE strings.
     */
    public static final b_2<Long> signature_id;
    /**
     * Property for the TEXT column holding JobDetailsRecord's pk.
     */
    public static final b_2<String> jobDetailsRecord_pk;
    public static final a_2[] ALL_COLUMN_PROPERTIES;

    static {
        signature_id = new b_2<>(JobDetailsRecord_Signature.class, "signature_id");
        jobDetailsRecord_pk = new b_2<>(JobDetailsRecord_Signature.class, "jobDetailsRecord_pk");
        ALL_COLUMN_PROPERTIES = new a_2[]{JobDetailsRecord_Signature_Table.signature_id, JobDetailsRecord_Signature_Table.jobDetailsRecord_pk};
    }

    /**
     * Only the two backtick-quoted names are accepted after QueryBuilder.n; "`signature_id`"
     * returns the static signature_id property itself, and anything else ends in
     * IllegalArgumentException.
     */
    public final b_2<?> getProperty(final String quoted) {
        final String columnName = QueryBuilder.n(quoted);
        switch (columnName) {
            case "`signature_id`": {
                return JobDetailsRecord_Signature_Table.signature_id;
            }
            case "`jobDetailsRecord_pk`": {
                return JobDetailsRecord_Signature_Table.jobDetailsRecord_pk;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Position 1 is signature_id and position 2 is jobDetailsRecord_pk, the WHERE order of
     * getDeleteStatementQuery; the null branches keep the same positions.
     */
    @Override
    public final void bindToDeleteStatement(final g_2 statement, final JobDetailsRecord_Signature model) {
        if (model.signature != null) {
            statement.i(1, model.signature.getId());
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
     * Values go to start + 1 and start + 2, so with start 0 they fill the two placeholders of
     * getCompiledStatementQuery in its column order, signature_id first.
     */
    public final void bindToInsertStatement(final g_2 statement, final JobDetailsRecord_Signature model, final int start) {
        if (model.signature != null) {
            statement.i(start + 1, model.signature.getId());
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
     * The keys are the backtick-quoted column names; when a related object is null, putNull still
     * records its key.
     */
    public final void bindToInsertValues(final ContentValues values, final JobDetailsRecord_Signature model) {
        if (model.signature != null) {
            values.put("`signature_id`", model.signature.getId());
        } else {
            values.putNull("`signature_id`");
        }
        if (model.jobDetailsRecord != null) {
            values.put("`jobDetailsRecord_pk`", model.jobDetailsRecord.pk);
        } else {
            values.putNull("`jobDetailsRecord_pk`");
        }
    }

    /**
     * The model supplies both the SET and the WHERE values, so signature id 3 with pk "B" binds 3,
     * "B", 3, "B"; only a row already holding that pair is matched, and its key is rewritten to
     * the same values.
     */
    @Override
    public final void bindToUpdateStatement(final g_2 statement, final JobDetailsRecord_Signature model) {
        if (model.signature != null) {
            statement.i(1, model.signature.getId());
        } else {
            statement.j(1);
        }
        if (model.jobDetailsRecord != null) {
            statement.h(2, model.jobDetailsRecord.pk);
        } else {
            statement.j(2);
        }
        // Indices 3 and 4 bind the WHERE clause's key columns.
        if (model.signature != null) {
            statement.i(3, model.signature.getId());
        } else {
            statement.j(3);
        }
        if (model.jobDetailsRecord != null) {
            statement.h(4, model.jobDetailsRecord.pk);
        } else {
            statement.j(4);
        }
    }

    /**
     * Uses the clause from getPrimaryConditionClause, so a model whose related object is null is
     * checked with that column's null condition rather than an id match.
     */
    public final boolean exists(final JobDetailsRecord_Signature model, final i_2 wrapper) {
        return SQLite.d().d(JobDetailsRecord_Signature.class).y(this.getPrimaryConditionClause(model)).j(wrapper);
    }

    /**
     * Both branches add one condition per column, so the clause always names both key columns,
     * with b(null) standing in when a related object is null.
     */
    @Override
    public final m_2 getPrimaryConditionClause(final JobDetailsRecord_Signature model) {
        final m_2 clause = m_2.s();
        if (model.signature != null) {
            clause.q(JobDetailsRecord_Signature_Table.signature_id.d(model.signature.getId()));
        } else {
            clause.q(JobDetailsRecord_Signature_Table.signature_id.b(null));
        }
        if (model.jobDetailsRecord != null) {
            clause.q(JobDetailsRecord_Signature_Table.jobDetailsRecord_pk.d(model.jobDetailsRecord.pk));
        } else {
            clause.q(JobDetailsRecord_Signature_Table.jobDetailsRecord_pk.b(null));
        }
        return clause;
    }

    public final void loadFromCursor(final j_2 cursor, final JobDetailsRecord_Signature model) {
        // A column the cursor lacks (index -1) and a NULL value both leave signature null.
        final int index_signature_id = cursor.getColumnIndex("signature_id");
        if (index_signature_id != -1 && !cursor.isNull(index_signature_id)) {
            // The stored id is read with getLong and matched against SignatureAdapter.idProperty
            // in a separate query for each row loaded.
            model.signature = SQLite.c().d(Signature.class).y().v(SignatureAdapter.idProperty.d(cursor.getLong(index_signature_id))).u();
        } else {
            model.signature = null;
        }
        final int index_jobDetailsRecord_pk = cursor.getColumnIndex("jobDetailsRecord_pk");
        if (index_jobDetailsRecord_pk != -1 && !cursor.isNull(index_jobDetailsRecord_pk)) {
            // The pk column is TEXT, so it is read with getString and matched against
            // JobDetailsRecord_Table.pk.
            model.jobDetailsRecord = SQLite.c().d(JobDetailsRecord.class).y().v(JobDetailsRecord_Table.pk.d(cursor.getString(index_jobDetailsRecord_pk))).u();
        } else {
            model.jobDetailsRecord = null;
        }
    }

    public final JobDetailsRecord_Signature newInstance() {
        return new JobDetailsRecord_Signature();
    }

    /**
     * Non-null related objects are saved one after the other with the caller's wrapper, Signature
     * first; a null side is passed over.
     */
    public final void saveForeignKeys(final JobDetailsRecord_Signature model, final i_2 wrapper) {
        if (model.signature != null) {
            model.signature.save(wrapper);
        }
        if (model.jobDetailsRecord != null) {
            model.jobDetailsRecord.save(wrapper);
        }
    }

    public JobDetailsRecord_Signature_Table(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return JobDetailsRecord_Signature_Table.ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JobDetailsRecord_Signature`(`signature_id`,`jobDetailsRecord_pk`) VALUES (?,?)";
    }

    /**
     * IF NOT EXISTS allows repeated runs, and NO ACTION on both foreign keys means updates and
     * deletes of Signature or JobDetailsRecord rows are not carried into this table.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `JobDetailsRecord_Signature`(`signature_id` INTEGER, `jobDetailsRecord_pk` TEXT, PRIMARY KEY(`signature_id`, `jobDetailsRecord_pk`), FOREIGN KEY(`signature_id`) REFERENCES " + FlowManager.l(Signature.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`jobDetailsRecord_pk`) REFERENCES " + FlowManager.l(JobDetailsRecord.class) + "(`pk`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JobDetailsRecord_Signature` WHERE `signature_id`=? AND `jobDetailsRecord_pk`=?";
    }

    @Override
    public final Class<JobDetailsRecord_Signature> getModelClass() {
        return JobDetailsRecord_Signature.class;
    }

    @Override
    public final String getTableName() {
        return "`JobDetailsRecord_Signature`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `JobDetailsRecord_Signature` SET `signature_id`=?,`jobDetailsRecord_pk`=? WHERE `signature_id`=? AND `jobDetailsRecord_pk`=?";
    }
}
