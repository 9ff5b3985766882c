/*
 * Maps StatusEventRecord objects to the StatusEventRecord SQLite table for DBFlow: it declares one
 * property per column, returns the SQL texts, binds model fields to statement positions and fills
 * a model from a cursor row. The Date converter taken from the holder in the constructor is shared
 * by the binding methods, the loader and the occurredOn property. type is stored as the enum
 * constant's name and occurredOn as an INTEGER produced by the converter. rowId is the
 * auto-increment key: plain inserts leave it out, and updateAutoIncrement copies the generated id
 * back into the model.
 */
package com.briratro.work.data.record.details;

import android.content.ContentValues;

import cc.m_2;

import language.SQLite;

import com.briratro.work.data.model.details.StatusEvent;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import property.IProperty;
import query.field.Property;
import property.TypeConvertedProperty;
import property.WrapperProperty;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import sql.QueryBuilder;

import saveable.AutoIncrementModelSaver;
import saveable.ModelSaver;

import java.util.Date;

import converter.DateConverter;
import converter.TypeConverter;

public final class StatusEventRecord_Table extends ModelAdapter<StatusEventRecord> {
  public static final Property<Integer> rowId = new Property<Integer>(StatusEventRecord.class, "rowId");

  public static final Property<String> jobPk = new Property<String>(StatusEventRecord.class, "jobPk");

  public static final Property<Integer> statusValue = new Property<Integer>(StatusEventRecord.class, "statusValue");

  public static final WrapperProperty<String,StatusEvent.StatusEventType> type = new WrapperProperty<String, StatusEvent.StatusEventType>(StatusEventRecord.class, "type");

  /**
   * The converter lives in the instance field dateConverter, which this static field cannot read
   * directly, so it is fetched through getDateConverter; the cast requires the object returned for
   * tableClass to be this adapter type.
   */
  public static final TypeConvertedProperty<Long,Date> occurredOn = new TypeConvertedProperty<Long, Date>(StatusEventRecord.class, "occurredOn", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
      return ((StatusEventRecord_Table)FlowManager.f(tableClass)).getDateConverter();
    }
  });

  /**
   * Same column order as the CREATE TABLE text.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {rowId,jobPk,statusValue,type,occurredOn};

  private final DateConverter dateConverter;

  public StatusEventRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter = holder.getTypeConverterForClass(Date.class);
    // Throws ClassCastException if the holder registers a Date converter of another class.
    dateConverter = (DateConverter)typeConverter;
  }

  @Override
  public final IProperty getProperty(String columnName) {
    final String name = QueryBuilder.n(columnName);
    // Matches the backquoted form of the name; any name outside the five columns throws
    // IllegalArgumentException.
    switch (name) {
      case "`rowId`":return rowId;
      case "`jobPk`":return jobPk;
      case "`statusValue`":return statusValue;
      case "`type`":return type;
      case "`occurredOn`":return occurredOn;
      default:throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, StatusEventRecord model) {
    // Unlike bindToInsertValues, this set also carries rowId.
    contentValues.put("`rowId`", model.rowId);
    bindToInsertValues(contentValues,model
      );
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, StatusEventRecord model) {
    // The delete query has a single placeholder, the rowId in its WHERE clause.
    statement.f(1, model.rowId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StatusEventRecord model,
      int start) {
    // start shifts every position: with start 0 the fields fill 1 to 4 of the insert query, with
    // start 1 they fill 2 to 5 after rowId in the compiled query.
    statement.h(start + 1, model.jobPk);
    statement.i(start + 2, model.statusValue);
    // Stores the constant's name, so renaming an enum constant leaves old rows that loadFromCursor
    // reads back as a null type.
    statement.h(start + 3, model.type!= null?model.type.name():null);
    statement.i(start + 4, model.occurredOn != null ? dateConverter.getDBValue(model.occurredOn) : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, StatusEventRecord model) {
    contentValues.put("`jobPk`", model.jobPk);
    contentValues.put("`statusValue`", model.statusValue);
    contentValues.put("`type`", model.type != null ? model.type.name() : null);
    contentValues.put("`occurredOn`", model.occurredOn != null ? dateConverter.getDBValue(model.occurredOn) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, StatusEventRecord model) {
    statement.f(1, model.rowId);
    // Offset 1 because position 1 already holds rowId.
    bindToInsertStatement(statement,model
      ,1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, StatusEventRecord model) {
    // Six placeholders: position 1 is the SET rowId value and position 6 the WHERE rowId, both the
    // same value, so the key does not change.
    statement.f(1, model.rowId);
    statement.h(2, model.jobPk);
    statement.i(3, model.statusValue);
    statement.h(4, model.type!= null?model.type.name():null);
    statement.i(5, model.occurredOn != null ? dateConverter.getDBValue(model.occurredOn) : null);
    statement.f(6, model.rowId);
  }

  @Override
  public final boolean exists(StatusEventRecord model, DatabaseWrapper wrapper) {
    // A rowId of 0 or less counts as not existing without running a query.
    return model.rowId > 0 && SQLite.d().d(StatusEventRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(StatusEventRecord model) {
    return model.rowId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  @Override
  public final m_2 getPrimaryConditionClause(StatusEventRecord model) {
    m_2 clause = m_2.s();
    clause.q(rowId.d(model.rowId));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StatusEventRecord success) {
    success.rowId = cursor.N("rowId");
    success.jobPk = cursor.k0("jobPk");
    success.statusValue = cursor.d0("statusValue", null);
    // getColumnIndex gives -1 when the row has no such column; a missing column, a NULL value or
    // text that names no constant, for which valueOf throws, all leave type null.
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      try {
        success.type = StatusEvent.StatusEventType.valueOf(cursor.getString(index_type));
      } catch (IllegalArgumentException e) {
        success.type = null;
      }
    } else  {
      success.type = null;
    }
    int index_occurredOn = cursor.getColumnIndex("occurredOn");
    if(index_occurredOn != -1 && !cursor.isNull(index_occurredOn)) {
      success.occurredOn = dateConverter.getModelValue(cursor.getLong(index_occurredOn));
    } else  {
      // A NULL or missing column hands null to the converter, so the loaded date is whatever the
      // converter returns for null.
      success.occurredOn = dateConverter.getModelValue(null);
    }
  }

  @Override
  public final StatusEventRecord newInstance() {
    return new StatusEventRecord();
  }

  @Override
  public final ModelSaver<StatusEventRecord> createSingleModelSaver() {
    return new AutoIncrementModelSaver<StatusEventRecord>();
  }

  @Override
  public final void updateAutoIncrement(StatusEventRecord model, Number id) {
    // The generated id is narrowed to int to fit rowId.
    model.rowId = id.intValue(); 
  }

  final DateConverter getDateConverter() {
    return dateConverter;
  }

  @Override
  public final String getCreationQuery() {
    // Every column except rowId allows NULL.
    return "CREATE TABLE IF NOT EXISTS `StatusEventRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobPk` TEXT, `statusValue` INTEGER, `type` TEXT, `occurredOn` INTEGER)";
  }

  @Override
  public final String getTableName() {
    return "`StatusEventRecord`";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `StatusEventRecord`(`jobPk`,`statusValue`,`type`,`occurredOn`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `StatusEventRecord` WHERE `rowId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the plain insert query, this one also sets rowId explicitly.
    return "INSERT INTO `StatusEventRecord`(`rowId`,`jobPk`,`statusValue`,`type`,`occurredOn`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // rowId appears both in SET and in WHERE, matching the six positions bound in
    // bindToUpdateStatement.
    return "UPDATE `StatusEventRecord` SET `rowId`=?,`jobPk`=?,`statusValue`=?,`type`=?,`occurredOn`=? WHERE `rowId`=?";
  }

  @Override
  public final Class<StatusEventRecord> getModelClass() {
    return StatusEventRecord.class;
  }
}
