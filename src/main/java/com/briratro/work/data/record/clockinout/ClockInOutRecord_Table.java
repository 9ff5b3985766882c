/*
 * Maps ClockInOutRecord objects to rows of the ClockInOutRecord SQLite table and back, as a DBFlow
 * ModelAdapter. The static column properties name each column. The bind methods copy the model's
 * fields into ContentValues or into numbered statement positions, which must line up with the SQL
 * strings returned further down, and loadFromCursor copies a row back into a model. The enum type
 * is stored by name as TEXT, the Date goes through the Date converter taken from the
 * DatabaseHolder at construction, and isSynced is stored as 0 or 1. id is an autoincrement key, so
 * the plain insert query leaves it out and updateAutoIncrement puts a key handed to it back into
 * the model.
 */
package com.briratro.work.data.record.clockinout;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;
import query.field.c_2;
import query.field.d_2;

import ic.i_2;
import ic.j_2;

import java.util.Date;

import yb.e_2;
import yb.g_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class ClockInOutRecord_Table extends ModelAdapter<ClockInOutRecord> {
    /**
     * Primary key and autoincrement column; it appears in the WHERE clauses of update and delete
     * but not in the plain insert query.
     */
    public static final b_2<Long> id = new b_2<Long>(ClockInOutRecord.class, "id");

    public static final b_2<Long> clockingOutId = new b_2<Long>(ClockInOutRecord.class, "clockingOutId");

    /**
     * The stored side is String because the enum is written as its name() and read back with
     * valueOf.
     */
    public static final d_2<String, ClockInOutTypeEnum> type = new d_2<String, ClockInOutTypeEnum>(ClockInOutRecord.class, "type");

    /**
     * The column holds a Long (INTEGER) while the model holds a Date, so the value passes through
     * the Date converter both ways.
     */
    public static final c_2<Long, Date> dateTime = new c_2<Long, Date>(ClockInOutRecord.class, "dateTime", true,
    new c_2.a_2() {
                // Resolves the date converter through the adapter registered for the given class.
                @Override
    public g_2 getTypeConverter(
            Class<?> typeConverterClass) {
    return ClockInOutRecord_Table.getDateTimeConverter((ClockInOutRecord_Table)
                    FlowManager.f(typeConverterClass));
            }});

    public static final b_2<Double> lat = new b_2<Double>(ClockInOutRecord.class, "lat");

    public static final b_2<Double> lng = new b_2<Double>(ClockInOutRecord.class, "lng");

    public static final b_2<Boolean> isSynced = new b_2<Boolean>(ClockInOutRecord.class, "isSynced");

    /**
     * The order matches the column order of getCreationQuery and getCompiledStatementQuery.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, clockingOutId, type,dateTime,lat,lng,isSynced};

    /**
     * Fetched once in the constructor and used by each method that writes or reads dateTime.
     */
    private final e_2 dateConverter;

    public ClockInOutRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // If the holder registered a converter of another type for Date, this cast throws
        // ClassCastException when the adapter is built.
        dateConverter = (e_2) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // The cases match only backtick-quoted names, so the value returned by QueryBuilder.n must be in
        // that form. Any other name throws.
        columnName = QueryBuilder.n(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`clockingOutId`":
                return clockingOutId;
            case "`type`":
                return type;
            case "`dateTime`":
                return dateTime;
            case "`lat`":
                return lat;
            case "`lng`":
                return lng;
            case "`isSynced`":
                return isSynced;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, ClockInOutRecord model) {
        // The id is added first, and the other six columns come from bindToInsertValues, so the
        // ContentValues holds the full row including the key.
        contentValues.put("`id`", model.getId());

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(ic.g_2 statement,
            ClockInOutRecord model) {
        // Position 1 is the only placeholder in getDeleteStatementQuery.
        statement.f(1, model.getId());
    }

    @Override
    public final void bindToInsertStatement(ic.g_2 statement,
            ClockInOutRecord model, int start) {
        // Positions are offset by start. With start 0 the six values fill placeholders 1 to 6 of
        // getInsertStatementQuery, which has no id. With start 1, as passed by bindToStatement,
        // they fill 2 to 7 after the id.
        statement.i(start + 1, model.getClockingOutId());
        // A null type writes null rather than calling name() on null.
        statement.h(start + 2, model.getType() != null ? model.getType().name() : null);
        // A null dateTime writes null; otherwise the converter's database value is written.
        statement.i(start + 3, model.getDateTime() != null ? dateConverter.getDBValue(model.getDateTime()) : null);
        statement.e(start + 4, model.getLat());
        statement.e(start + 5, model.getLng());
        // The column is INTEGER, so the boolean is written as 1 or 0.
        statement.f(start + 6, model.isSynced() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues values,
            ClockInOutRecord model) {
        values.put("`clockingOutId`", model.getClockingOutId());
        values.put("`type`", model.getType() != null ? model.getType().name() : null);
        values.put("`dateTime`", model.getDateTime() != null ? dateConverter.getDBValue(model.getDateTime()) : null);
        values.put("`lat`", model.getLat());
        values.put("`lng`", model.getLng());
        // Same 1 or 0 encoding as the statement methods, here as an int.
        values.put("`isSynced`", model.isSynced() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(ic.g_2 statement, ClockInOutRecord model) {
        // The id takes position 1, and start 1 shifts the other columns to positions 2 to 7,
        // matching the seven placeholders of getCompiledStatementQuery.
        statement.f(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(ic.g_2 statement,
            ClockInOutRecord model) {
        // Positions 1 to 7 fill the SET list in column order and position 8 fills WHERE `id`=?
        // with the same id, so the row is rewritten in place.
        statement.f(1, model.getId());
        statement.i(2, model.getClockingOutId());
        statement.h(3, model.getType() != null ? model.getType().name() : null);
        statement.i(4, model.getDateTime() != null ? dateConverter.getDBValue(model.getDateTime()) : null);
        statement.e(5, model.getLat());
        statement.e(6, model.getLng());
        statement.f(7, model.isSynced() ? 1L : 0L);
        statement.f(8, model.getId());
    }

    @Override
    public final boolean exists(ClockInOutRecord model, i_2 wrapper) {
        // A non-positive id counts as unsaved, and the database lookup is skipped; for id 5 the
        // lookup uses the condition id = 5 from getPrimaryConditionClause.
        return model.getId() > 0 && SQLite.d()
                .d(ClockInOutRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(ClockInOutRecord model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final m_2 getPrimaryConditionClause(ClockInOutRecord model) {
        // The condition uses id alone, matching the single-column primary key.
        m_2 clause = m_2.s();
        clause.q(id.d(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, ClockInOutRecord model) {
        model.setId(cursor.f0("id"));
        model.setClockingOutId(cursor.h0("clockingOutId", null));
        // A missing column or SQL NULL gives a null type, and so does a stored name that valueOf
        // rejects with IllegalArgumentException, so a bad value does not abort the load.
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            try {
                model.setType(ClockInOutTypeEnum.valueOf(cursor.getString(index_type)));
            } catch (IllegalArgumentException i) {
                model.setType(null);
            }
        } else {
            model.setType(null);
        }
        // A missing or null dateTime is still passed to the converter, as null, so the converter
        // decides the model value.
        int index_dateTime = cursor.getColumnIndex("dateTime");
        if (index_dateTime != -1 && !cursor.isNull(index_dateTime)) {
            model.setDateTime(dateConverter.getModelValue(cursor.getLong(index_dateTime)));
        } else {
            model.setDateTime(dateConverter.getModelValue(null));
        }
        model.setLat(cursor.A("lat", null));
        model.setLng(cursor.A("lng", null));
        // A missing or null isSynced column defaults to false.
        int index_isSynced = cursor.getColumnIndex("isSynced");
        if (index_isSynced != -1 && !cursor.isNull(index_isSynced)) {
            model.setSynced(cursor.v(index_isSynced));
        } else {
            model.setSynced(false);
        }
    }

    @Override
    public final void updateAutoIncrement(ClockInOutRecord model, Number id) {
        // longValue narrows whatever Number type is passed to the long id.
        model.setId(id.longValue());
    }

    /**
     * Static access to the private converter, used by the dateTime property's converter lookup.
     */
    static e_2 getDateTimeConverter(ClockInOutRecord_Table usedAdapter) {
        return usedAdapter.dateConverter;
    }

    @Override
    public final String getTableName() {
        return "`ClockInOutRecord`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, so its seven placeholders pair with bindToStatement.
        return "INSERT INTO `ClockInOutRecord`(`id`,`clockingOutId`,`type`,`dateTime`,`lat`,`lng`,`isSynced`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The column types follow the encodings used above: the enum as TEXT, the Date as INTEGER,
        // and the boolean as INTEGER 0 or 1.
        return "CREATE TABLE IF NOT EXISTS `ClockInOutRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `clockingOutId` INTEGER, `type` TEXT, `dateTime` INTEGER, `lat` REAL, `lng` REAL, `isSynced` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ClockInOutRecord` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite assigns it, and its six placeholders line up with
        // bindToInsertStatement when start is 0.
        return "INSERT INTO `ClockInOutRecord`(`clockingOutId`,`type`,`dateTime`,`lat`,`lng`,`isSynced`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final Class<ClockInOutRecord> getModelClass() {
        return ClockInOutRecord.class;
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id appears in both SET and WHERE, and bindToUpdateStatement passes the same value for
        // both.
        return "UPDATE `ClockInOutRecord` SET `id`=?,`clockingOutId`=?,`type`=?,`dateTime`=?,`lat`=?,`lng`=?,`isSynced`=? WHERE `id`=?";
    }

    @Override
    public final ClockInOutRecord newInstance() {
        return new ClockInOutRecord();
    }

    @Override
    public final gc.c_2<ClockInOutRecord> createSingleModelSaver() {
        return new gc.a_2<ClockInOutRecord>();
    }
}
