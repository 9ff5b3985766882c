/*
 * Maps PaymentTypeRecord objects to a two-column table keyed by id alone, with name as an ordinary
 * TEXT column. Unlike the link tables, it reads and writes values through the model's getters and
 * setters rather than through related objects. There are therefore no null branches and no related
 * rows to save.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;

public final class PaymentTypeRecord_Table extends ModelAdapter<PaymentTypeRecord> {
    /**
     * Property for the name column; name comes before id in ALL_COLUMN_PROPERTIES and in the
     * INSERT and UPDATE strings.
     */
    public static final b_2<String> name;
    public static final b_2<Long> id;
    public static final a_2[] ALL_COLUMN_PROPERTIES;

    static {
        name = new b_2<>(PaymentTypeRecord.class, "name");
        id = new b_2<>(PaymentTypeRecord.class, "id");
        ALL_COLUMN_PROPERTIES = new a_2[]{PaymentTypeRecord_Table.name, PaymentTypeRecord_Table.id};
    }

    /**
     * Accepts only "`name`" or "`id`" after QueryBuilder.n and returns the shared static property;
     * any other name throws IllegalArgumentException.
     */
    public final b_2<?> getProperty(final String quoted) {
        final String columnName = QueryBuilder.n(quoted);
        switch (columnName) {
            case "`name`": {
                return PaymentTypeRecord_Table.name;
            }
            case "`id`": {
                return PaymentTypeRecord_Table.id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToDeleteStatement(final g_2 statement, final PaymentTypeRecord model) {
        statement.i(1, model.getId());
    }

    /**
     * Name goes to start + 1 and id to start + 2, matching the (name, id) column order of
     * getCompiledStatementQuery when start is 0.
     */
    public final void bindToInsertStatement(final g_2 statement, final PaymentTypeRecord model, final int start) {
        statement.h(start + 1, model.getName());
        statement.i(start + 2, model.getId());
    }

    public final void bindToInsertValues(final ContentValues values, final PaymentTypeRecord model) {
        values.put("`name`", model.getName());
        values.put("`id`", model.getId());
    }

    /**
     * For name "Cash" and id 5 the positions receive "Cash", 5, 5; because the WHERE id comes from
     * the same model, the update cannot change a row's id.
     */
    @Override
    public final void bindToUpdateStatement(final g_2 statement, final PaymentTypeRecord model) {
        statement.h(1, model.getName());
        statement.i(2, model.getId());
        // Index 3 binds the WHERE clause's id.
        statement.i(3, model.getId());
    }

    public final boolean exists(final PaymentTypeRecord model, final i_2 wrapper) {
        return SQLite.d().d(PaymentTypeRecord.class).y(this.getPrimaryConditionClause(model)).j(wrapper);
    }

    /**
     * The clause matches on id alone, the single primary key column.
     */
    @Override
    public final m_2 getPrimaryConditionClause(final PaymentTypeRecord model) {
        final m_2 clause = m_2.s();
        clause.q(PaymentTypeRecord_Table.id.d(model.getId()));
        return clause;
    }

    public final void loadFromCursor(final j_2 cursor, final PaymentTypeRecord model) {
        model.setName(cursor.k0("name"));
        model.setId(cursor.h0("id", null));
    }

    public final PaymentTypeRecord newInstance() {
        return new PaymentTypeRecord();
    }

    public PaymentTypeRecord_Table(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return PaymentTypeRecord_Table.ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PaymentTypeRecord`(`name`,`id`) VALUES (?,?)";
    }

    /**
     * id is the only primary key column here; name is not part of the key.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PaymentTypeRecord`(`name` TEXT, `id` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PaymentTypeRecord` WHERE `id`=?";
    }

    @Override
    public final Class<PaymentTypeRecord> getModelClass() {
        return PaymentTypeRecord.class;
    }

    @Override
    public final String getTableName() {
        return "`PaymentTypeRecord`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PaymentTypeRecord` SET `name`=?,`id`=? WHERE `id`=?";
    }
}
