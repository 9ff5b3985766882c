/*
 * Stores a File object in a five-column table keyed by id. Column properties, SQL strings and the
 * bind methods all share one column order: id, uri, name, displayName, whenUploaded. The upload
 * time crosses the database boundary as a long through the DateConverter held by the adapter
 * instance. loadFromCursor reverses the binding, and the update, delete and existence checks match
 * rows on id alone.
 */
package com.briratro.work.data.model.details;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import query.field.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Maps {@link File} to and from the {@code File} table.
 */
public final class FileAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<File> {
    /**
     * The getter casts the adapter looked up for the model class to FileAdapter and returns its
     * instance converter. The lookup must therefore resolve to this adapter type.
     */
    public static final TypeConvertedProperty<Long, Date> whenUploadedProperty = new TypeConvertedProperty<Long, Date>(File.class, "whenUploaded", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> objectClass) {
            return getDateConverter((FileAdapter) FlowManager.f(objectClass));
        }
    });

    public static final Property<Long> idProperty =
        new Property<Long>(File.class, "id");

    public static final Property<String> uriProperty =
        new Property<String>(File.class, "uri");

    public static final Property<String> nameProperty =
        new Property<String>(File.class, "name");

    public static final Property<String> displayNameProperty =
        new Property<String>(File.class, "displayName");

    /**
     * Order matches the CREATE and INSERT column lists. whenUploaded is last here, although it is
     * declared first.
     */
    public static final IProperty[] allColumnProperties = {
            idProperty,
            uriProperty,
            nameProperty,
            displayNameProperty,
            whenUploadedProperty
    };

    private final DateConverter dateConverter;

    public FileAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Fails with ClassCastException if the holder's converter for Date is not a DateConverter.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final IProperty getProperty(String columnName) {
        // Matches only backquoted forms such as `uri`. Any other name, including columns of other
        // tables, throws IllegalArgumentException.
        columnName = QueryBuilder.n(columnName);
        switch (columnName) {
            case "`id`":
                return idProperty;
            case "`uri`":
                return uriProperty;
            case "`name`":
                return nameProperty;
            case "`displayName`":
                return displayNameProperty;
            case "`whenUploaded`":
                return whenUploadedProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, File model, int start) {
        // Positions run from start + 1 to start + 5 in column order, so with start 0 whenUploaded
        // lands at 5.
        statement.i(start + 1, model.getId());
        statement.h(start + 2, model.getUri());
        statement.h(start + 3, model.getName());
        statement.h(start + 4, model.getDisplayName());
        // A null upload time is bound as null without calling the converter.
        statement.i(start + 5,model.getWhenUploaded() != null ? dateConverter.getDBValue(model.getWhenUploaded()) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, File model) {
        values.put("`id`", model.getId());
        values.put("`uri`", model.getUri());
        values.put("`name`", model.getName());
        values.put("`displayName`", model.getDisplayName());
        // Uses the same null guard as the statement binding, keyed by the backquoted column name.
        values.put("`whenUploaded`",model.getWhenUploaded() != null ? dateConverter.getDBValue(model.getWhenUploaded()) : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, File model) {
        // Binds SET values at 1 to 5, then the id at 6 for the WHERE `id`=? that ends the UPDATE
        // string. That index must grow if columns are added.
        bindToInsertStatement(statement, model,0);
        statement.i(6, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, File model) {
        statement.i(1, model.getId());
    }

    @Override
    public final boolean exists(File model, DatabaseWrapper wrapper) {
        // Any stored row whose id equals the model's id counts, whatever its other fields hold.
        return SQLite.d().d(File.class)
                .y(getPrimaryConditionClause(model)).j(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(File model) {
        OperatorGroup clause = OperatorGroup.s();
        clause.q(idProperty.d(model.getId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // whenUploaded is an INTEGER column holding the converter's long value. An existing table
        // is left as it is.
        return "CREATE TABLE IF NOT EXISTS `File`(`id` INTEGER, `uri` TEXT, `name` TEXT, `displayName` TEXT, `whenUploaded` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `File` SET `id`=?,`uri`=?,`name`=?,`displayName`=?,`whenUploaded`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `File`(`id`,`uri`,`name`,`displayName`,`whenUploaded`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `File` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`File`";
    }

    @Override
    public final Class<File> getModelClass() {
        return File.class;
    }

    @Override
    public final File newInstance() {
        return new File();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, File model) {
        model.setId(cursor.h0("id", null));
        model.setUri(cursor.k0("uri"));
        model.setName(cursor.k0("name"));
        model.setDisplayName(cursor.k0("displayName"));
        // An index of -1 means the cursor has no whenUploaded column. That case and SQL NULL both
        // pass null to the converter rather than reading a long.
        int whenUploadedIndex = cursor.getColumnIndex("whenUploaded");
        if(whenUploadedIndex != -1 && !cursor.isNull(whenUploadedIndex)) {
            model.setWhenUploaded(dateConverter.getModelValue((cursor.getLong(whenUploadedIndex))));
        } else {
            model.setWhenUploaded(dateConverter.getModelValue(null));
        }
    }

    /**
     * Lets the static property getter reach an adapter instance's private converter.
     */
    final static DateConverter getDateConverter(FileAdapter adapter) {
        return adapter.dateConverter;
    }
}
