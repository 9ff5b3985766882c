/*
 * Stores an Equipment object in one table of thirteen columns. Static column properties serve
 * queries, and fixed SQL strings cover create, insert, update and delete. The bind methods place
 * model values into statements or ContentValues in that same column order, and loadFromCursor
 * reads them back. The two date fields travel as long integers through a DateConverter taken from
 * the holder at construction. Only id is used as the key for update, delete and existence checks.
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
 * Maps {@link Equipment} to and from the {@code Equipment} table.
 */
public final class EquipmentAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<Equipment> {
    /**
     * Its converter comes through the getter rather than a static field. The getter casts the
     * adapter looked up for the model class to EquipmentAdapter and reads that instance's
     * converter, so the lookup must yield an EquipmentAdapter.
     */
    public static final TypeConvertedProperty<Long, Date> datePurchasedProperty = new TypeConvertedProperty<Long, Date>(Equipment.class, "datePurchased", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> objectClass) {
            return getDateConverter((EquipmentAdapter) FlowManager.f(objectClass));
        }
    });

    /**
     * Built the same way as datePurchasedProperty and uses the same single converter of the
     * adapter.
     */
    public static final TypeConvertedProperty<Long, Date> renewalDateProperty = new TypeConvertedProperty<Long, Date>(Equipment.class, "renewalDate", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> objectClass) {
            return getDateConverter((EquipmentAdapter) FlowManager.f(objectClass));
        }
    });

    public static final Property<Long> idProperty =
        new Property<Long>(Equipment.class, "id");

    public static final Property<String> brandProperty =
        new Property<String>(Equipment.class, "brand");

    public static final Property<String> nameProperty =
        new Property<String>(Equipment.class, "name");

    public static final Property<String> modelProperty =
        new Property<String>(Equipment.class, "model");

    public static final Property<String> serialProperty =
        new Property<String>(Equipment.class, "serial");

    public static final Property<String> warrantyPeriodProperty =
        new Property<String>(Equipment.class, "warrantyPeriod");

    public static final Property<String> supplierNameProperty =
        new Property<String>(Equipment.class, "supplierName");

    public static final Property<String> supplierInvoiceNumberProperty =
        new Property<String>(Equipment.class, "supplierInvoiceNumber");

    public static final Property<Integer> statusIdProperty =
        new Property<Integer>(Equipment.class, "statusId");

    public static final Property<String> statusNameProperty =
        new Property<String>(Equipment.class, "statusName");

    public static final Property<String> notesProperty =
        new Property<String>(Equipment.class, "notes");

    /**
     * Listed in table column order, matching the CREATE and INSERT column lists. The two date
     * properties sit at positions 9 and 10 here even though they are declared first.
     */
    public static final IProperty[] allColumnProperties = {
            idProperty,
            brandProperty,
            nameProperty,
            modelProperty,
            serialProperty,
            warrantyPeriodProperty,
            supplierNameProperty,
            supplierInvoiceNumberProperty,
            datePurchasedProperty,
            renewalDateProperty,
            statusIdProperty,
            statusNameProperty,
            notesProperty
    };

    /**
     * Shared by both date columns, and by the static property getters through getDateConverter. It
     * is set once, in the constructor.
     */
    private final DateConverter dateConverter;

    public EquipmentAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the converter the holder registers for Date to be a DateConverter. Any
        // other type throws ClassCastException here.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final IProperty getProperty(String columnName) {
        // The cases compare against backquoted names, so the value produced here must take that
        // form to match. For example, a result of `serial` yields serialProperty.
        columnName = QueryBuilder.n(columnName);
        switch (columnName) {
            case "`id`":
                return idProperty;
            case "`brand`":
                return brandProperty;
            case "`name`":
                return nameProperty;
            case "`model`":
                return modelProperty;
            case "`serial`":
                return serialProperty;
            case "`warrantyPeriod`":
                return warrantyPeriodProperty;
            case "`supplierName`":
                return supplierNameProperty;
            case "`supplierInvoiceNumber`":
                return supplierInvoiceNumberProperty;
            case "`datePurchased`":
                return datePurchasedProperty;
            case "`renewalDate`":
                return renewalDateProperty;
            case "`statusId`":
                return statusIdProperty;
            case "`statusName`":
                return statusNameProperty;
            case "`notes`":
                return notesProperty;
            // Any name outside these thirteen columns, including a column of another table, throws
            // instead of returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Equipment model, int start) {
        // Each value goes at start plus its column number, in INSERT column order. With start 0,
        // id is at 1 and notes at 13. Reordering these lines without changing the queries puts
        // values in the wrong columns.
        statement.i(start + 1, model.getId());
        statement.h(start + 2, model.getBrand());
        statement.h(start + 3, model.getName());
        statement.h(start + 4, model.getModel());
        statement.h(start + 5, model.getSerial());
        statement.h(start + 6, model.getWarrantyPeriod());
        statement.h(start + 7, model.getSupplierName());
        statement.h(start + 8, model.getSupplierInvoiceNumber());
        // A null date is bound as null directly. Only non-null dates pass through the converter to
        // become a long.
        statement.i(start + 9,model.getDatePurchased() != null ? dateConverter.getDBValue(model.getDatePurchased()) : null);
        statement.i(start + 10,model.getRenewalDate() != null ? dateConverter.getDBValue(model.getRenewalDate()) : null);
        statement.i(start + 11, model.getStatusId());
        statement.h(start + 12, model.getStatusName());
        statement.h(start + 13, model.getNotes());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Equipment model) {
        // Keys are the backquoted column names, the same form the SQL strings use. Dates get the
        // same null guard as the statement binding.
        values.put("`id`", model.getId());
        values.put("`brand`", model.getBrand());
        values.put("`name`", model.getName());
        values.put("`model`", model.getModel());
        values.put("`serial`", model.getSerial());
        values.put("`warrantyPeriod`", model.getWarrantyPeriod());
        values.put("`supplierName`", model.getSupplierName());
        values.put("`supplierInvoiceNumber`", model.getSupplierInvoiceNumber());
        values.put("`datePurchased`",model.getDatePurchased() != null ? dateConverter.getDBValue(model.getDatePurchased()) : null);
        values.put("`renewalDate`",model.getRenewalDate() != null ? dateConverter.getDBValue(model.getRenewalDate()) : null);
        values.put("`statusId`", model.getStatusId());
        values.put("`statusName`", model.getStatusName());
        values.put("`notes`", model.getNotes());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Equipment model) {
        // Fills SET placeholders 1 to 13 using start 0. The UPDATE string then ends in WHERE
        // `id`=?, its fourteenth placeholder, which takes the id. Adding a column means moving
        // this index as well.
        bindToInsertStatement(statement, model,0);
        statement.i(14, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Equipment model) {
        // The DELETE string has a single placeholder, so the id is bound at position 1.
        statement.i(1, model.getId());
    }

    @Override
    public final boolean exists(Equipment model, DatabaseWrapper wrapper) {
        // Existence rests only on the id condition from getPrimaryConditionClause. A stored row
        // with the same id but different other fields still counts as existing.
        return SQLite.d().d(Equipment.class)
                .y(getPrimaryConditionClause(model)).j(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Equipment model) {
        // Holds one condition, the model's id, which is the only key this adapter matches rows by.
        OperatorGroup clause = OperatorGroup.s();
        clause.q(idProperty.d(model.getId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The date columns are INTEGER so they can hold the converter's long values. IF NOT EXISTS
        // leaves an existing table, and its columns, untouched.
        return "CREATE TABLE IF NOT EXISTS `Equipment`(`id` INTEGER, `brand` TEXT, `name` TEXT, `model` TEXT, `serial` TEXT, `warrantyPeriod` TEXT, `supplierName` TEXT, `supplierInvoiceNumber` TEXT, `datePurchased` INTEGER, `renewalDate` INTEGER, `statusId` INTEGER, `statusName` TEXT, `notes` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has fourteen placeholders, thirteen SET values then the WHERE id, in the order
        // bindToUpdateStatement fills them.
        return "UPDATE `Equipment` SET `id`=?,`brand`=?,`name`=?,`model`=?,`serial`=?,`warrantyPeriod`=?,`supplierName`=?,`supplierInvoiceNumber`=?,`datePurchased`=?,`renewalDate`=?,`statusId`=?,`statusName`=?,`notes`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Equipment`(`id`,`brand`,`name`,`model`,`serial`,`warrantyPeriod`,`supplierName`,`supplierInvoiceNumber`,`datePurchased`,`renewalDate`,`statusId`,`statusName`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Equipment` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Equipment`";
    }

    @Override
    public final Class<Equipment> getModelClass() {
        return Equipment.class;
    }

    @Override
    public final Equipment newInstance() {
        return new Equipment();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Equipment model) {
        model.setId(cursor.h0("id", null));
        model.setBrand(cursor.k0("brand"));
        model.setName(cursor.k0("name"));
        model.setModel(cursor.k0("model"));
        model.setSerial(cursor.k0("serial"));
        model.setWarrantyPeriod(cursor.k0("warrantyPeriod"));
        model.setSupplierName(cursor.k0("supplierName"));
        model.setSupplierInvoiceNumber(cursor.k0("supplierInvoiceNumber"));
        // getColumnIndex gives -1 when the cursor lacks the column, for example a projection
        // without datePurchased. That case and SQL NULL both hand null to the converter instead of
        // reading a long.
        int datePurchasedIndex = cursor.getColumnIndex("datePurchased");
        if(datePurchasedIndex != -1 && !cursor.isNull(datePurchasedIndex)) {
            model.setDatePurchased(dateConverter.getModelValue((cursor.getLong(datePurchasedIndex))));
        } else {
            model.setDatePurchased(dateConverter.getModelValue(null));
        }
        // Same missing-or-null handling as datePurchased.
        int renewalDateIndex = cursor.getColumnIndex("renewalDate");
        if(renewalDateIndex != -1 && !cursor.isNull(renewalDateIndex)) {
            model.setRenewalDate(dateConverter.getModelValue((cursor.getLong(renewalDateIndex))));
        } else {
            model.setRenewalDate(dateConverter.getModelValue(null));
        }
        model.setStatusId(cursor.d0("statusId", null));
        model.setStatusName(cursor.k0("statusName"));
        model.setNotes(cursor.k0("notes"));
    }

    /**
     * Static accessor so the static property getters above can reach an adapter instance's private
     * converter.
     */
    final static DateConverter getDateConverter(EquipmentAdapter adapter) {
        return adapter.dateConverter;
    }
}
