/*
 * Maps PartUpdatesRecord objects to and from a SQLite table of the same name, as a DBFlow
 * ModelAdapter. Static Property fields name the 21 columns for building queries, and getProperty
 * finds them by column name. Writes go through the bind methods, which turn enums into their
 * names, booleans into 1 or 0 and BigDecimal fields into strings through one shared converter. The
 * binding order must match the placeholder lists in the SQL query strings further down. Reads go
 * through loadFromCursor, which reverses those conversions and tolerates absent, null or
 * unparseable values. The autoincrement rowId key drives update, delete, exists and the write-back
 * of newly assigned ids.
 */
package com.briratro.work.data.record.updates;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import query.ConditionGroup;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.record.converter.BigDecimalDBFlowConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.ConvertedProperty;
import query.field.Property;
import query.field.PropertyRef;
import query.field.TypedProperty;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import saver.AutoIncrementModelSaver;
import saver.ModelSaver;

import java.math.BigDecimal;

import converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Each method here reads or writes the public fields of PartUpdatesRecord directly, so renaming a
 * model field means changing every bind method and loadFromCursor together.
 */
public final class PartUpdatesRecord_Table extends ModelAdapter<PartUpdatesRecord> {
  /**
   * A single converter instance serves all seven BigDecimal columns, both when binding values for
   * writes and when rebuilding them in loadFromCursor.
   */
  private final BigDecimalDBFlowConverter global_typeConverterBigDecimalDBFlowConverter;

  /**
   * The holder passed in supplies the converter registered for BigDecimal; the cast assumes that
   * registration is a BigDecimalDBFlowConverter, and construction fails with ClassCastException
   * otherwise.
   */
  public PartUpdatesRecord_Table(DatabaseHolder holder, DatabaseDefinition adapterConfig) {
    super(adapterConfig);
    global_typeConverterBigDecimalDBFlowConverter = (BigDecimalDBFlowConverter) holder.getTypeConverterForClass(BigDecimal.class);
  }

  /**
   * Looks up a column's Property from its name, so generic code can build conditions without
   * knowing this class's static fields.
   */
  @Override
  public final Property getProperty(String columnName) {
    // The name is quoted before the switch because every case is a backtick-quoted string, so a
    // bare name such as rowId matches the `rowId` case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`jobPk`":
        return jobPk;
      case "`partNumber`":
        return partNumber;
      case "`discountAmount`":
        return discountAmount;
      case "`rowId`":
        return rowId;
      case "`name`":
        return name;
      case "`type`":
        return type;
      case "`discountType`":
        return discountType;
      case "`discountValue`":
        return discountValue;
      case "`priceWithDiscountAndTax`":
        return priceWithDiscountAndTax;
      case "`isDeleted`":
        return isDeleted;
      case "`localPartId`":
        return localPartId;
      case "`priceWithDiscountExTax`":
        return priceWithDiscountExTax;
      case "`description`":
        return description;
      case "`taxRateId`":
        return taxRateId;
      case "`syncStatus`":
        return syncStatus;
      case "`supplierCost`":
        return supplierCost;
      case "`lastUpdate`":
        return lastUpdate;
      case "`localProductId`":
        return localProductId;
      case "`marginPercentage`":
        return marginPercentage;
      case "`showProductOnCatalogue`":
        return showProductOnCatalogue;
      case "`quantity`":
        return quantity;
      // Any name that is not one of the 21 columns, including a column of another table, ends here
      // with an exception rather than a null result.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * rowId is the autoincrement primary key; a value of 0 or less is read by exists as "not yet
   * stored".
   */
  public static final Property<Integer> rowId = new Property<Integer>(PartUpdatesRecord.class, "rowId");

  public static final Property<Integer> localPartId = new Property<Integer>(PartUpdatesRecord.class, "localPartId");

  /**
   * Stored as TEXT holding the enum constant's name, so renaming a Part.PartType constant stops
   * existing rows from matching it; loadFromCursor then reads them as null.
   */
  public static final TypedProperty<String, Part.PartType> type = new TypedProperty<String, Part.PartType>(PartUpdatesRecord.class, "type");

  public static final Property<String> jobPk = new Property<String>(PartUpdatesRecord.class, "jobPk");

  public static final Property<Integer> localProductId = new Property<Integer>(PartUpdatesRecord.class, "localProductId");

  public static final Property<String> name = new Property<String>(PartUpdatesRecord.class, "name");

  public static final Property<String> description = new Property<String>(PartUpdatesRecord.class, "description");

  /**
   * Each BigDecimal column is a ConvertedProperty whose converter is found lazily: the source
   * receives the table class, casts the result for it to this adapter type and takes the shared
   * converter through typeConverterOf.
   */
  public static final ConvertedProperty<String, BigDecimal> quantity = new ConvertedProperty<String, BigDecimal>(PartUpdatesRecord.class, "quantity", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      // The cast assumes the class passed in maps to a PartUpdatesRecord_Table instance; any other
      // adapter type would throw ClassCastException.
      return typeConverterOf((PartUpdatesRecord_Table) FlowManager.f(tableClass));
    }
  });

  public static final Property<String> partNumber = new Property<String>(PartUpdatesRecord.class, "partNumber");

  public static final ConvertedProperty<String, BigDecimal> priceWithDiscountExTax = new ConvertedProperty<String, BigDecimal>(PartUpdatesRecord.class, "priceWithDiscountExTax", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      return typeConverterOf((PartUpdatesRecord_Table) FlowManager.f(tableClass));
    }
  });

  public static final ConvertedProperty<String, BigDecimal> priceWithDiscountAndTax = new ConvertedProperty<String, BigDecimal>(PartUpdatesRecord.class, "priceWithDiscountAndTax", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      return typeConverterOf((PartUpdatesRecord_Table) FlowManager.f(tableClass));
    }
  });

  public static final ConvertedProperty<String, BigDecimal> supplierCost = new ConvertedProperty<String, BigDecimal>(PartUpdatesRecord.class, "supplierCost", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      return typeConverterOf((PartUpdatesRecord_Table) FlowManager.f(tableClass));
    }
  });

  public static final ConvertedProperty<String, BigDecimal> marginPercentage = new ConvertedProperty<String, BigDecimal>(PartUpdatesRecord.class, "marginPercentage", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      return typeConverterOf((PartUpdatesRecord_Table) FlowManager.f(tableClass));
    }
  });

  public static final ConvertedProperty<String, BigDecimal> discountAmount = new ConvertedProperty<String, BigDecimal>(PartUpdatesRecord.class, "discountAmount", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      return typeConverterOf((PartUpdatesRecord_Table) FlowManager.f(tableClass));
    }
  });

  public static final ConvertedProperty<String, BigDecimal> discountValue = new ConvertedProperty<String, BigDecimal>(PartUpdatesRecord.class, "discountValue", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      return typeConverterOf((PartUpdatesRecord_Table) FlowManager.f(tableClass));
    }
  });

  /**
   * Stored as TEXT holding the Part.DiscountType constant name, with the same rename hazard as
   * type.
   */
  public static final TypedProperty<String, Part.DiscountType> discountType = new TypedProperty<String, Part.DiscountType>(PartUpdatesRecord.class, "discountType");

  public static final Property<Integer> taxRateId = new Property<Integer>(PartUpdatesRecord.class, "taxRateId");

  /**
   * The column is named syncStatus, but the bind and load methods read and write the model field
   * updateSyncStatus, so the two names must not be matched up by name alone.
   */
  public static final TypedProperty<String, UpdateSyncStatus> syncStatus = new TypedProperty<String, UpdateSyncStatus>(PartUpdatesRecord.class, "syncStatus");

  /**
   * Both boolean columns are stored as INTEGER 1 or 0 and read back as false when null or absent.
   */
  public static final Property<Boolean> isDeleted = new Property<Boolean>(PartUpdatesRecord.class, "isDeleted");

  public static final Property<Boolean> showProductOnCatalogue = new Property<Boolean>(PartUpdatesRecord.class, "showProductOnCatalogue");

  public static final Property<Long> lastUpdate = new Property<Long>(PartUpdatesRecord.class, "lastUpdate");

  /**
   * The order matches the column order in getCreationQuery, rowId first, giving all 21 columns.
   */
  public static final PropertyRef[] ALL_COLUMN_PROPERTIES = {rowId,localPartId,type,jobPk,localProductId,name,description,quantity,partNumber,priceWithDiscountExTax,priceWithDiscountAndTax,supplierCost,marginPercentage,discountAmount,discountValue,discountType,taxRateId,syncStatus,isDeleted,showProductOnCatalogue,lastUpdate};

  /**
   * Returns the shared static array itself, so a caller that writes into it changes the result for
   * every other caller.
   */
  @Override
  public final PropertyRef[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues for an insert, leaving out rowId so that SQLite assigns it;
   * bindToContentValues adds rowId on top of this for other uses.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PartUpdatesRecord model) {
    values.put("`localPartId`", model.localPartId);
    // A null enum is written as SQL NULL instead of calling name() on it, which would throw
    // NullPointerException.
    values.put("`type`", model.type != null ? model.type.name() : null);
    values.put("`jobPk`", model.jobPk);
    values.put("`localProductId`", model.localProductId);
    values.put("`name`", model.name);
    values.put("`description`", model.description);
    // A BigDecimal is converted to the converter's String form to fit the TEXT column, and null
    // stays null so the converter is never called with it here.
    values.put("`quantity`", model.quantity != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.quantity) : null);
    values.put("`partNumber`", model.partNumber);
    values.put("`priceWithDiscountExTax`", model.priceWithDiscountExTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceWithDiscountExTax) : null);
    values.put("`priceWithDiscountAndTax`", model.priceWithDiscountAndTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceWithDiscountAndTax) : null);
    values.put("`supplierCost`", model.supplierCost != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.supplierCost) : null);
    values.put("`marginPercentage`", model.marginPercentage != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.marginPercentage) : null);
    values.put("`discountAmount`", model.discountAmount != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.discountAmount) : null);
    values.put("`discountValue`", model.discountValue != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.discountValue) : null);
    values.put("`discountType`", model.discountType != null ? model.discountType.name() : null);
    values.put("`taxRateId`", model.taxRateId);
    values.put("`syncStatus`", model.updateSyncStatus != null ? model.updateSyncStatus.name() : null);
    // The primitive booleans are never null, so these two columns always receive 1 or 0.
    values.put("`isDeleted`", model.isDeleted ? 1 : 0);
    values.put("`showProductOnCatalogue`", model.showProductOnCatalogue ? 1 : 0);
    values.put("`lastUpdate`", model.lastUpdate);
  }

  /**
   * Binds the 20 placeholders of getInsertStatementQuery, offset by start. With start 0 they fill
   * positions 1 to 20; bindToStatement passes 1 so they fill 2 to 21 after rowId.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PartUpdatesRecord model,
      int start) {
    // bindNumberOrNull is used for the boxed Integer fields, so a null localPartId, localProductId
    // or taxRateId becomes SQL NULL.
    statement.bindNumberOrNull(1 + start, model.localPartId);
    statement.bindStringOrNull(2 + start, model.type != null ? model.type.name() : null);
    statement.bindStringOrNull(3 + start, model.jobPk);
    statement.bindNumberOrNull(4 + start, model.localProductId);
    statement.bindStringOrNull(5 + start, model.name);
    statement.bindStringOrNull(6 + start, model.description);
    statement.bindStringOrNull(7 + start, model.quantity != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.quantity) : null);
    statement.bindStringOrNull(8 + start, model.partNumber);
    statement.bindStringOrNull(9 + start, model.priceWithDiscountExTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceWithDiscountExTax) : null);
    statement.bindStringOrNull(10 + start, model.priceWithDiscountAndTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceWithDiscountAndTax) : null);
    statement.bindStringOrNull(11 + start, model.supplierCost != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.supplierCost) : null);
    statement.bindStringOrNull(12 + start, model.marginPercentage != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.marginPercentage) : null);
    statement.bindStringOrNull(13 + start, model.discountAmount != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.discountAmount) : null);
    statement.bindStringOrNull(14 + start, model.discountValue != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.discountValue) : null);
    statement.bindStringOrNull(15 + start, model.discountType != null ? model.discountType.name() : null);
    statement.bindNumberOrNull(16 + start, model.taxRateId);
    statement.bindStringOrNull(17 + start, model.updateSyncStatus != null ? model.updateSyncStatus.name() : null);
    // Positions 18 to 20 use bindLong because these values are primitives and cannot be null.
    statement.bindLong(18 + start, model.isDeleted ? 1L : 0L);
    statement.bindLong(19 + start, model.showProductOnCatalogue ? 1L : 0L);
    statement.bindLong(20 + start, model.lastUpdate);
  }

  /**
   * Binds the 22 placeholders of getUpdateStatementQuery: positions 1 to 21 are the SET list,
   * which starts with rowId, and position 22 is the WHERE key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PartUpdatesRecord model) {
    // rowId is written back to itself in the SET clause, so the key value at position 1 must equal
    // the one at position 22 to leave the key unchanged.
    statement.bindLong(1, model.rowId);
    statement.bindNumberOrNull(2, model.localPartId);
    statement.bindStringOrNull(3, model.type != null ? model.type.name() : null);
    statement.bindStringOrNull(4, model.jobPk);
    statement.bindNumberOrNull(5, model.localProductId);
    statement.bindStringOrNull(6, model.name);
    statement.bindStringOrNull(7, model.description);
    statement.bindStringOrNull(8, model.quantity != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.quantity) : null);
    statement.bindStringOrNull(9, model.partNumber);
    statement.bindStringOrNull(10, model.priceWithDiscountExTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceWithDiscountExTax) : null);
    statement.bindStringOrNull(11, model.priceWithDiscountAndTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceWithDiscountAndTax) : null);
    statement.bindStringOrNull(12, model.supplierCost != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.supplierCost) : null);
    statement.bindStringOrNull(13, model.marginPercentage != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.marginPercentage) : null);
    statement.bindStringOrNull(14, model.discountAmount != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.discountAmount) : null);
    statement.bindStringOrNull(15, model.discountValue != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.discountValue) : null);
    statement.bindStringOrNull(16, model.discountType != null ? model.discountType.name() : null);
    statement.bindNumberOrNull(17, model.taxRateId);
    statement.bindStringOrNull(18, model.updateSyncStatus != null ? model.updateSyncStatus.name() : null);
    statement.bindLong(19, model.isDeleted ? 1L : 0L);
    statement.bindLong(20, model.showProductOnCatalogue ? 1L : 0L);
    statement.bindLong(21, model.lastUpdate);
    // The WHERE rowId selects the row to update; a rowId with no stored row makes the statement
    // change nothing.
    statement.bindLong(22, model.rowId);
  }

  /**
   * The only difference from bindToInsertValues is that rowId is included.
   */
  @Override
  public final void bindToContentValues(ContentValues values, PartUpdatesRecord model) {
    values.put("`rowId`", model.rowId);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the single placeholder of getDeleteStatementQuery, so a delete removes only the row
   * whose key equals model.rowId.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PartUpdatesRecord model) {
    statement.bindLong(1, model.rowId);
  }

  /**
   * Called with the id SQLite assigned after an insert; intValue() narrows it, so an id above
   * Integer.MAX_VALUE would wrap around.
   */
  @Override
  public final void updateAutoIncrement(PartUpdatesRecord model, Number id) {
    model.rowId = id.intValue();
  }

  /**
   * Returns the key boxed as Integer; an unsaved model returns the primitive default 0.
   */
  @Override
  public final Number getAutoIncrementingId(PartUpdatesRecord model) {
    return model.rowId;
  }

  /**
   * Unquoted here, unlike getTableName, because it is the plain column name.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  /**
   * Rebuilds a model from the current cursor row. Column positions are looked up by name, so the
   * cursor may hold the columns in any order or leave some out.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, PartUpdatesRecord model) {
    // rowId is a primitive, so a null or absent column falls back to the cursor's default rather
    // than null.
    model.rowId = cursor.getIntOrDefault("rowId");
    // The explicit null default keeps a missing localPartId as null instead of turning it into 0.
    model.localPartId = cursor.getIntegerOrDefault("localPartId", null);
    int index_type = cursor.getColumnIndex("type");
    // Index -1 means the query did not select this column; in that case, and for SQL NULL, the
    // field is set to null.
    if (index_type != -1 && !cursor.isNull(index_type)) {
      try {
        model.type = Part.PartType.valueOf(cursor.getString(index_type));

      } catch (IllegalArgumentException e) {
        model.type = null;
      }
    } else {
      model.type = null;
    }
    model.jobPk = cursor.getStringOrDefault("jobPk");
    model.localProductId = cursor.getIntegerOrDefault("localProductId", null);
    model.name = cursor.getStringOrDefault("name");
    model.description = cursor.getStringOrDefault("description");
    // Each BigDecimal column is read as a string and passed to the shared converter, reversing the
    // conversion done by the bind methods.
    int index_quantity = cursor.getColumnIndex("quantity");
    if (index_quantity != -1 && !cursor.isNull(index_quantity)) {
      model.quantity = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_quantity));
    } else {
      // When the value is null or the column is absent, the converter itself is asked for the
      // model value of null, so what the field receives depends on the converter.
      model.quantity = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    model.partNumber = cursor.getStringOrDefault("partNumber");
    int index_priceWithDiscountExTax = cursor.getColumnIndex("priceWithDiscountExTax");
    if (index_priceWithDiscountExTax != -1 && !cursor.isNull(index_priceWithDiscountExTax)) {
      model.priceWithDiscountExTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_priceWithDiscountExTax));
    } else {
      model.priceWithDiscountExTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    int index_priceWithDiscountAndTax = cursor.getColumnIndex("priceWithDiscountAndTax");
    if (index_priceWithDiscountAndTax != -1 && !cursor.isNull(index_priceWithDiscountAndTax)) {
      model.priceWithDiscountAndTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_priceWithDiscountAndTax));
    } else {
      model.priceWithDiscountAndTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    int index_supplierCost = cursor.getColumnIndex("supplierCost");
    if (index_supplierCost != -1 && !cursor.isNull(index_supplierCost)) {
      model.supplierCost = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_supplierCost));
    } else {
      model.supplierCost = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    int index_marginPercentage = cursor.getColumnIndex("marginPercentage");
    if (index_marginPercentage != -1 && !cursor.isNull(index_marginPercentage)) {
      model.marginPercentage = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_marginPercentage));
    } else {
      model.marginPercentage = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    int index_discountAmount = cursor.getColumnIndex("discountAmount");
    if (index_discountAmount != -1 && !cursor.isNull(index_discountAmount)) {
      model.discountAmount = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_discountAmount));
    } else {
      model.discountAmount = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    int index_discountValue = cursor.getColumnIndex("discountValue");
    if (index_discountValue != -1 && !cursor.isNull(index_discountValue)) {
      model.discountValue = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_discountValue));
    } else {
      model.discountValue = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    int index_discountType = cursor.getColumnIndex("discountType");
    if (index_discountType != -1 && !cursor.isNull(index_discountType)) {
      try {
        model.discountType = Part.DiscountType.valueOf(cursor.getString(index_discountType));

      } catch (IllegalArgumentException e) {
        model.discountType = null;
      }
    } else {
      model.discountType = null;
    }
    // As with localPartId, a missing taxRateId stays null rather than becoming 0.
    model.taxRateId = cursor.getIntegerOrDefault("taxRateId", null);
    int index_syncStatus = cursor.getColumnIndex("syncStatus");
    if (index_syncStatus != -1 && !cursor.isNull(index_syncStatus)) {
      try {
        // An unknown stored name gives a null updateSyncStatus, so callers reading this field must
        // handle null.
        model.updateSyncStatus = UpdateSyncStatus.valueOf(cursor.getString(index_syncStatus));

      } catch (IllegalArgumentException e) {
        model.updateSyncStatus = null;
      }
    } else {
      model.updateSyncStatus = null;
    }
    int index_isDeleted = cursor.getColumnIndex("isDeleted");
    if (index_isDeleted != -1 && !cursor.isNull(index_isDeleted)) {
      model.isDeleted = cursor.getBoolean(index_isDeleted);
    } else {
      // A null or absent flag loads as false, the same value a freshly constructed primitive
      // boolean holds.
      model.isDeleted = false;
    }
    int index_showProductOnCatalogue = cursor.getColumnIndex("showProductOnCatalogue");
    if (index_showProductOnCatalogue != -1 && !cursor.isNull(index_showProductOnCatalogue)) {
      model.showProductOnCatalogue = cursor.getBoolean(index_showProductOnCatalogue);
    } else {
      model.showProductOnCatalogue = false;
    }
    // lastUpdate is bound with bindLong, never as NULL, so a missing value only appears when the
    // column is absent from the cursor.
    model.lastUpdate = cursor.getLongOrDefault("lastUpdate");
  }

  /**
   * Builds the WHERE condition that identifies one row, using only rowId.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(PartUpdatesRecord model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(rowId.eq(model.rowId));
    return clause;
  }

  /**
   * Checks whether the model's row is stored, for savers that choose between insert and update.
   */
  @Override
  public final boolean exists(PartUpdatesRecord model, DatabaseWrapper wrapper) {
    // The rowId > 0 test comes first and short-circuits, so an unsaved model with rowId 0 returns
    // false without running the count query.
    return model.rowId > 0 && SQLite.selectCountOf().from(PartUpdatesRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Creates an empty model, which loadFromCursor then fills from a cursor row.
   */
  @Override
  public final PartUpdatesRecord newInstance() {
    return new PartUpdatesRecord();
  }

  /**
   * The name is quoted with backticks to match the SQL strings below.
   */
  @Override
  public final String getTableName() {
    return "`PartUpdatesRecord`";
  }

  /**
   * Creates the table only if it is absent, so an existing table keeps its old column set even
   * when this definition changes.
   */
  @Override
  public final String getCreationQuery() {
    // BigDecimal and enum columns are TEXT and the boolean columns are INTEGER, matching the types
    // the bind methods produce.
    return "CREATE TABLE IF NOT EXISTS `PartUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `localPartId` INTEGER, `type` TEXT, `jobPk` TEXT, `localProductId` INTEGER, `name` TEXT, `description` TEXT, `quantity` TEXT, `partNumber` TEXT, `priceWithDiscountExTax` TEXT, `priceWithDiscountAndTax` TEXT, `supplierCost` TEXT, `marginPercentage` TEXT, `discountAmount` TEXT, `discountValue` TEXT, `discountType` TEXT, `taxRateId` INTEGER, `syncStatus` TEXT, `isDeleted` INTEGER, `showProductOnCatalogue` INTEGER, `lastUpdate` INTEGER)";
  }

  /**
   * Fills the 21 placeholders of getCompiledStatementQuery: rowId at position 1, then the insert
   * fields at 2 to 21 by passing start 1.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, PartUpdatesRecord model) {
    statement.bindLong(1, model.rowId);
    // The offset of 1 moves every insert binding one slot right, past the rowId already bound at
    // position 1.
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * The SET list includes rowId as well as every other column, which is why bindToUpdateStatement
   * binds the key twice.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PartUpdatesRecord` SET `rowId`=?,`localPartId`=?,`type`=?,`jobPk`=?,`localProductId`=?,`name`=?,`description`=?,`quantity`=?,`partNumber`=?,`priceWithDiscountExTax`=?,`priceWithDiscountAndTax`=?,`supplierCost`=?,`marginPercentage`=?,`discountAmount`=?,`discountValue`=?,`discountType`=?,`taxRateId`=?,`syncStatus`=?,`isDeleted`=?,`showProductOnCatalogue`=?,`lastUpdate`=? WHERE `rowId`=?";
  }

  /**
   * Removes a single row by key; bindToDeleteStatement supplies the only parameter.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PartUpdatesRecord` WHERE `rowId`=?";
  }

  /**
   * rowId is omitted from the column list so SQLite assigns it; this leaves 20 placeholders,
   * matching bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PartUpdatesRecord`(`localPartId`,`type`,`jobPk`,`localProductId`,`name`,`description`,`quantity`,`partNumber`,`priceWithDiscountExTax`,`priceWithDiscountAndTax`,`supplierCost`,`marginPercentage`,`discountAmount`,`discountValue`,`discountType`,`taxRateId`,`syncStatus`,`isDeleted`,`showProductOnCatalogue`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Unlike getInsertStatementQuery, this names rowId explicitly, giving 21 placeholders to fill
   * through bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PartUpdatesRecord`(`rowId`,`localPartId`,`type`,`jobPk`,`localProductId`,`name`,`description`,`quantity`,`partNumber`,`priceWithDiscountExTax`,`priceWithDiscountAndTax`,`supplierCost`,`marginPercentage`,`discountAmount`,`discountValue`,`discountType`,`taxRateId`,`syncStatus`,`isDeleted`,`showProductOnCatalogue`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final Class<PartUpdatesRecord> getModelClass() {
    return PartUpdatesRecord.class;
  }

  /**
   * Chooses a saver for an autoincrementing key, fitting updateAutoIncrement and
   * getAutoIncrementingId above.
   */
  @Override
  public final ModelSaver<PartUpdatesRecord> createSingleModelSaver() {
    return new AutoIncrementModelSaver<PartUpdatesRecord>();
  }

  /**
   * A static accessor that lets the anonymous converter sources on the static properties reach the
   * converter held by an adapter instance.
   */
  static BigDecimalDBFlowConverter typeConverterOf(PartUpdatesRecord_Table adapter) {
    return adapter.global_typeConverterBigDecimalDBFlowConverter;
  }
}
