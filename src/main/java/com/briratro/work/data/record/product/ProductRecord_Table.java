/*
 * Maps ProductRecord objects to and from the SQLite table `ProductRecord` for DBFlow. Static
 * Property fields describe the 16 columns for building queries. The constructor pulls the Boolean,
 * BigDecimal and Date converters from the DatabaseHolder. The bind methods write model fields into
 * SQL parameters or ContentValues, and loadFromCursor reads them back. The parameter positions in
 * the bind methods must stay in the same column order as the INSERT, UPDATE and CREATE strings,
 * and the `id` column is the key that exists, update and delete all filter on.
 */
package com.briratro.work.data.record.product;

import android.content.ContentValues;

import query.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.record.converter.BigDecimalDBFlowConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.ConvertedProperty;
import query.field.Property;
import query.field.PropertyRef;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import java.math.BigDecimal;
import java.util.Date;

import converter.BooleanConverter;
import converter.DateConverter;
import converter.TypeConverter;

/**
 * Adapter for ProductRecord. Boolean, BigDecimal and Date fields are stored through converters,
 * and all other fields are stored as they are. It is final, and every override is final, so the
 * column layout here is the only one used for this model.
 */
public final class ProductRecord_Table extends ModelAdapter<ProductRecord> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(ProductRecord.class, "id");

  public static final Property<String> name = new Property<String>(ProductRecord.class, "name");

  public static final Property<String> description = new Property<String>(ProductRecord.class, "description");

  public static final Property<String> partNumber = new Property<String>(ProductRecord.class, "partNumber");

  public static final Property<Integer> type = new Property<Integer>(ProductRecord.class, "type");

  /**
   * The column is stored as an Integer and exposed as a Boolean. A static initializer cannot see
   * the instance converter fields, so the converter is fetched when needed: the result of
   * FlowManager.f(modelClass) is cast to this adapter class, and its Boolean converter is read
   * through the static helper. If that call returns any other adapter type, the cast throws.
   */
  public static final ConvertedProperty<Integer, Boolean> isActive = new ConvertedProperty<>(ProductRecord.class, "isActive", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBooleanConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  public static final ConvertedProperty<Integer, Boolean> isDeleted = new ConvertedProperty<>(ProductRecord.class, "isDeleted", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBooleanConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  public static final ConvertedProperty<Integer, Boolean> isInCatalogue = new ConvertedProperty<>(ProductRecord.class, "isInCatalogue", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBooleanConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  /**
   * A BigDecimal column held as a String. The CREATE query declares it TEXT. The converter is
   * found the same way as for the Boolean columns, through the adapter returned for the model
   * class.
   */
  public static final ConvertedProperty<String, BigDecimal> priceExTax = new ConvertedProperty<>(ProductRecord.class, "priceExTax", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBigDecimalConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  public static final ConvertedProperty<Integer, Boolean> applyTaxRate = new ConvertedProperty<>(ProductRecord.class, "applyTaxRate", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBooleanConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  public static final Property<Integer> taxRateId = new Property<Integer>(ProductRecord.class, "taxRateId");

  public static final ConvertedProperty<String, BigDecimal> priceIncTax = new ConvertedProperty<>(ProductRecord.class, "priceIncTax", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBigDecimalConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  public static final ConvertedProperty<String, BigDecimal> supplierCost = new ConvertedProperty<>(ProductRecord.class, "supplierCost", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBigDecimalConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  public static final ConvertedProperty<String, BigDecimal> marginPercentage = new ConvertedProperty<>(ProductRecord.class, "marginPercentage", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getBigDecimalConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  /**
   * A Date column held as a Long, declared INTEGER in the table. The converter comes from the
   * adapter's Date converter field.
   */
  public static final ConvertedProperty<Long, Date> createdOn = new ConvertedProperty<>(ProductRecord.class, "createdOn", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getDateConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  public static final ConvertedProperty<Long, Date> updatedOn = new ConvertedProperty<>(ProductRecord.class, "updatedOn", true, new ConvertedProperty.TypeConverterSource() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return getDateConverter((ProductRecord_Table) FlowManager.f(modelClass));
    }
  });

  /**
   * All 16 column properties, in the same order as the columns in getCreationQuery and
   * getCompiledStatementQuery. Reordering this array alone does not change the bind positions,
   * which are hard-coded in the bind methods.
   */
  public static final PropertyRef[] ALL_COLUMN_PROPERTIES = new PropertyRef[]{id,name,description,partNumber,type,isActive,isDeleted,isInCatalogue,priceExTax,applyTaxRate,taxRateId,priceIncTax,supplierCost,marginPercentage,createdOn,updatedOn};

  /**
   * Looks up each converter in the holder by the Java type it converts and casts it to the
   * concrete converter class. If the holder has a converter of a different class registered for
   * Date, BigDecimal or Boolean, construction fails with ClassCastException.
   */
  public ProductRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    global_typeConverterBigDecimalDBFlowConverter = (BigDecimalDBFlowConverter) holder.getTypeConverterForClass(BigDecimal.class);
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  /**
   * Converters set once in the constructor. They are shared by the bind and load methods and by
   * the static getters used by the ConvertedProperty sources.
   */
  private final BigDecimalDBFlowConverter global_typeConverterBigDecimalDBFlowConverter;

  private final DateConverter global_typeConverterDateConverter;

  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Resolves a column name to its Property. The name is first passed through quoteIfNeeded, and
   * every case is written in backticks. For example, "isActive" is looked up as "`isActive`" and
   * returns the isActive property, and an already quoted "`isActive`" gives the same result.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`description`": {
        return description;
      }
      case "`partNumber`": {
        return partNumber;
      }
      case "`type`": {
        return type;
      }
      case "`isActive`": {
        return isActive;
      }
      case "`isDeleted`": {
        return isDeleted;
      }
      case "`isInCatalogue`": {
        return isInCatalogue;
      }
      case "`priceExTax`": {
        return priceExTax;
      }
      case "`applyTaxRate`": {
        return applyTaxRate;
      }
      case "`taxRateId`": {
        return taxRateId;
      }
      case "`priceIncTax`": {
        return priceIncTax;
      }
      case "`supplierCost`": {
        return supplierCost;
      }
      case "`marginPercentage`": {
        return marginPercentage;
      }
      case "`createdOn`": {
        return createdOn;
      }
      case "`updatedOn`": {
        return updatedOn;
      }
      // Java string switches are case-sensitive, so "ISACTIVE" or a column from another table
      // lands here and throws IllegalArgumentException rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final PropertyRef[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so that this name matches the quoting used in the hard-coded SQL strings
    // below.
    return "`ProductRecord`";
  }

  /**
   * Binds the 16 columns at positions start+1 through start+16. The start offset lets a caller
   * place these values after earlier parameters in a larger statement. With start 0, id goes to
   * placeholder 1 and updatedOn to 16, which matches getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductRecord model, int start) {
    statement.bindNumberOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindStringOrNull(start + 3, model.description);
    statement.bindStringOrNull(start + 4, model.partNumber);
    statement.bindNumberOrNull(start + 5, model.type);
    // A converted field is only passed to the converter when it is non-null. A null Boolean is
    // bound as SQL NULL directly, so the converter never sees null on this path.
    statement.bindNumberOrNull(start + 6, model.isActive != null ? global_typeConverterBooleanConverter.getDBValue(model.isActive) : null);
    statement.bindNumberOrNull(start + 7, model.isDeleted != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted) : null);
    statement.bindNumberOrNull(start + 8, model.isInCatalogue != null ? global_typeConverterBooleanConverter.getDBValue(model.isInCatalogue) : null);
    // BigDecimal values are converted to their String form and bound as text, matching the TEXT
    // column type.
    statement.bindStringOrNull(start + 9, model.priceExTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceExTax) : null);
    statement.bindNumberOrNull(start + 10, model.applyTaxRate != null ? global_typeConverterBooleanConverter.getDBValue(model.applyTaxRate) : null);
    statement.bindNumberOrNull(start + 11, model.taxRateId);
    statement.bindStringOrNull(start + 12, model.priceIncTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceIncTax) : null);
    statement.bindStringOrNull(start + 13, model.supplierCost != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.supplierCost) : null);
    statement.bindStringOrNull(start + 14, model.marginPercentage != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.marginPercentage) : null);
    // Dates are converted to a number and bound into the INTEGER column.
    statement.bindNumberOrNull(start + 15, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    statement.bindNumberOrNull(start + 16, model.updatedOn != null ? global_typeConverterDateConverter.getDBValue(model.updatedOn) : null);
  }

  /**
   * Puts the same 16 columns and the same conversions as bindToInsertStatement into ContentValues.
   * The keys are backtick-quoted to match the quoted column names used elsewhere. Null fields are
   * put as null values rather than left out.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, ProductRecord model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`name`", model.name);
    contentValues.put("`description`", model.description);
    contentValues.put("`partNumber`", model.partNumber);
    contentValues.put("`type`", model.type);
    contentValues.put("`isActive`", model.isActive != null ? global_typeConverterBooleanConverter.getDBValue(model.isActive) : null);
    contentValues.put("`isDeleted`", model.isDeleted != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted) : null);
    contentValues.put("`isInCatalogue`", model.isInCatalogue != null ? global_typeConverterBooleanConverter.getDBValue(model.isInCatalogue) : null);
    contentValues.put("`priceExTax`", model.priceExTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceExTax) : null);
    contentValues.put("`applyTaxRate`", model.applyTaxRate != null ? global_typeConverterBooleanConverter.getDBValue(model.applyTaxRate) : null);
    contentValues.put("`taxRateId`", model.taxRateId);
    contentValues.put("`priceIncTax`", model.priceIncTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceIncTax) : null);
    contentValues.put("`supplierCost`", model.supplierCost != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.supplierCost) : null);
    contentValues.put("`marginPercentage`", model.marginPercentage != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.marginPercentage) : null);
    contentValues.put("`createdOn`", model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    contentValues.put("`updatedOn`", model.updatedOn != null ? global_typeConverterDateConverter.getDBValue(model.updatedOn) : null);
  }

  /**
   * Binds 17 parameters for getUpdateStatementQuery: positions 1 to 16 fill the SET list in column
   * order, and position 17 fills the WHERE clause. Unlike the insert binder, this has no start
   * offset.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductRecord model) {
    statement.bindNumberOrNull(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.description);
    statement.bindStringOrNull(4, model.partNumber);
    statement.bindNumberOrNull(5, model.type);
    statement.bindNumberOrNull(6, model.isActive != null ? global_typeConverterBooleanConverter.getDBValue(model.isActive) : null);
    statement.bindNumberOrNull(7, model.isDeleted != null ? global_typeConverterBooleanConverter.getDBValue(model.isDeleted) : null);
    statement.bindNumberOrNull(8, model.isInCatalogue != null ? global_typeConverterBooleanConverter.getDBValue(model.isInCatalogue) : null);
    statement.bindStringOrNull(9, model.priceExTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceExTax) : null);
    statement.bindNumberOrNull(10, model.applyTaxRate != null ? global_typeConverterBooleanConverter.getDBValue(model.applyTaxRate) : null);
    statement.bindNumberOrNull(11, model.taxRateId);
    statement.bindStringOrNull(12, model.priceIncTax != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.priceIncTax) : null);
    statement.bindStringOrNull(13, model.supplierCost != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.supplierCost) : null);
    statement.bindStringOrNull(14, model.marginPercentage != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.marginPercentage) : null);
    statement.bindNumberOrNull(15, model.createdOn != null ? global_typeConverterDateConverter.getDBValue(model.createdOn) : null);
    statement.bindNumberOrNull(16, model.updatedOn != null ? global_typeConverterDateConverter.getDBValue(model.updatedOn) : null);
    // The WHERE clause uses the same model.id as the SET list. The statement therefore only
    // touches the row whose id already equals model.id, and it cannot move a row to a new id.
    statement.bindNumberOrNull(17, model.id);
  }

  /**
   * The only placeholder in getDeleteStatementQuery is the id, so only model.id decides which row
   * is deleted.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductRecord model) {
    statement.bindNumberOrNull(1, model.id);
  }

  /**
   * IF NOT EXISTS makes repeated calls harmless. The column types follow the converters: Boolean
   * fields are INTEGER, BigDecimal fields are TEXT and Date fields are INTEGER. The primary key is
   * declared as a table constraint on `id`.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProductRecord`(`id` INTEGER, `name` TEXT, `description` TEXT, `partNumber` TEXT, `type` INTEGER, `isActive` INTEGER, `isDeleted` INTEGER, `isInCatalogue` INTEGER, `priceExTax` TEXT, `applyTaxRate` INTEGER, `taxRateId` INTEGER, `priceIncTax` TEXT, `supplierCost` TEXT, `marginPercentage` TEXT, `createdOn` INTEGER, `updatedOn` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * Fills every field of the model from the current cursor row. Plain columns are read by name,
   * passing null as the default. Each converted column is found by index first. An index of -1
   * means the column is not in the result set, and in that case, or when the value is SQL NULL,
   * the converter is called with a typed null. A field whose column is missing is therefore
   * overwritten with the converter's null result, not kept.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductRecord model) {
    model.id = cursor.getIntOrDefault("id", null);
    model.name = cursor.getStringOrDefault("name");
    model.description = cursor.getStringOrDefault("description");
    model.partNumber = cursor.getStringOrDefault("partNumber");
    model.type = cursor.getIntOrDefault("type", null);
    int index_isActive = cursor.getColumnIndex("isActive");
    if(index_isActive != -1 && !cursor.isNull(index_isActive)) {
      // getInt returns a primitive, which is boxed to Integer for the converter. This branch is
      // only reached once the value is known to be non-null, so a NULL is never read as 0 here.
      model.isActive = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isActive));
    } else {
      // The cast to Integer gives the null a type that matches the converter's database type. The
      // result is whatever the Boolean converter returns for null.
      model.isActive = global_typeConverterBooleanConverter.getModelValue((Integer) null);
    }

    int index_isDeleted = cursor.getColumnIndex("isDeleted");
    if(index_isDeleted != -1 && !cursor.isNull(index_isDeleted)) {
      model.isDeleted = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isDeleted));
    } else {
      model.isDeleted = global_typeConverterBooleanConverter.getModelValue((Integer) null);
    }

    int index_isInCatalogue = cursor.getColumnIndex("isInCatalogue");
    if(index_isInCatalogue != -1 && !cursor.isNull(index_isInCatalogue)) {
      model.isInCatalogue = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isInCatalogue));
    } else {
      model.isInCatalogue = global_typeConverterBooleanConverter.getModelValue((Integer) null);
    }

    // The BigDecimal is read back as a String from the TEXT column and parsed by the converter.
    // This is the reverse of the String binding in the insert and update methods.
    int index_priceExTax = cursor.getColumnIndex("priceExTax");
    if(index_priceExTax != -1 && !cursor.isNull(index_priceExTax)) {
      model.priceExTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_priceExTax));
    } else {
      model.priceExTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue((String) null);
    }

    int index_applyTaxRate = cursor.getColumnIndex("applyTaxRate");
    if(index_applyTaxRate != -1 && !cursor.isNull(index_applyTaxRate)) {
      model.applyTaxRate = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_applyTaxRate));
    } else {
      model.applyTaxRate = global_typeConverterBooleanConverter.getModelValue((Integer) null);
    }

    // taxRateId is a plain Integer column with no converter, so it is read directly by name like
    // id and type.
    model.taxRateId = cursor.getIntOrDefault("taxRateId", null);
    int index_priceIncTax = cursor.getColumnIndex("priceIncTax");
    if(index_priceIncTax != -1 && !cursor.isNull(index_priceIncTax)) {
      model.priceIncTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_priceIncTax));
    } else {
      model.priceIncTax = global_typeConverterBigDecimalDBFlowConverter.getModelValue((String) null);
    }

    int index_supplierCost = cursor.getColumnIndex("supplierCost");
    if(index_supplierCost != -1 && !cursor.isNull(index_supplierCost)) {
      model.supplierCost = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_supplierCost));
    } else {
      model.supplierCost = global_typeConverterBigDecimalDBFlowConverter.getModelValue((String) null);
    }

    int index_marginPercentage = cursor.getColumnIndex("marginPercentage");
    if(index_marginPercentage != -1 && !cursor.isNull(index_marginPercentage)) {
      model.marginPercentage = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_marginPercentage));
    } else {
      model.marginPercentage = global_typeConverterBigDecimalDBFlowConverter.getModelValue((String) null);
    }

    // The Date columns are read as long, matching the numeric value written by the binders, and
    // turned back into Date by the converter.
    int index_createdOn = cursor.getColumnIndex("createdOn");
    if(index_createdOn != -1 && !cursor.isNull(index_createdOn)) {
      model.createdOn = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdOn));
    } else {
      model.createdOn = global_typeConverterDateConverter.getModelValue((Long) null);
    }

    int index_updatedOn = cursor.getColumnIndex("updatedOn");
    if(index_updatedOn != -1 && !cursor.isNull(index_updatedOn)) {
      model.updatedOn = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedOn));
    } else {
      model.updatedOn = global_typeConverterDateConverter.getModelValue((Long) null);
    }
  }

  /**
   * Builds a SELECT COUNT on the ProductRecord table, filtered by the primary-key clause, and runs
   * it on the given wrapper. Only the id of the model affects the result.
   */
  @Override
  public final boolean exists(ProductRecord model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(ProductRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The primary-key clause holds a single equality on `id` with model.id. exists uses it to select
   * rows, and it is the one column by which a record is identified.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ProductRecord model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.equalTo(model.id));
    return clause;
  }

  @Override
  public final Class<ProductRecord> getModelClass() {
    return ProductRecord.class;
  }

  /**
   * Holds 16 placeholders in the same column order as bindToInsertStatement. If a column is added
   * or moved, this string, the CREATE query, ALL_COLUMN_PROPERTIES and all the binders must change
   * together.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductRecord`(`id`,`name`,`description`,`partNumber`,`type`,`isActive`,`isDeleted`,`isInCatalogue`,`priceExTax`,`applyTaxRate`,`taxRateId`,`priceIncTax`,`supplierCost`,`marginPercentage`,`createdOn`,`updatedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET lists all 16 columns, including id, followed by a 17th placeholder for WHERE `id`. This
    // is why bindToUpdateStatement binds model.id twice.
    return "UPDATE `ProductRecord` SET `id`=?,`name`=?,`description`=?,`partNumber`=?,`type`=?,`isActive`=?,`isDeleted`=?,`isInCatalogue`=?,`priceExTax`=?,`applyTaxRate`=?,`taxRateId`=?,`priceIncTax`=?,`supplierCost`=?,`marginPercentage`=?,`createdOn`=?,`updatedOn`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductRecord` WHERE `id`=?";
  }

  @Override
  public final ProductRecord newInstance() {
    // Uses the no-argument constructor, so ProductRecord must keep one that this package can
    // reach.
    return new ProductRecord();
  }

  /**
   * These helpers are package-private and static, so the anonymous TypeConverterSource classes in
   * the static field initializers can read the private converter fields of a given adapter
   * instance.
   */
  static BigDecimalDBFlowConverter getBigDecimalConverter(ProductRecord_Table adapter) {
    return adapter.global_typeConverterBigDecimalDBFlowConverter;
  }

  static DateConverter getDateConverter(ProductRecord_Table adapter) {
    return adapter.global_typeConverterDateConverter;
  }

  static BooleanConverter getBooleanConverter(ProductRecord_Table adapter) {
    return adapter.global_typeConverterBooleanConverter;
  }

}
