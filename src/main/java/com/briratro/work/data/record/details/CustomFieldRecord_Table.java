/*
 * Maps CustomFieldRecord objects to and from the CustomFieldRecord SQLite table as a DBFlow
 * ModelAdapter. It binds the eight data columns plus the auto-increment rowId into the insert,
 * update and delete SQL strings it returns, and reads them back from a cursor. The placeholder
 * positions in those SQL strings and in the bind methods must stay aligned column for column. The
 * Boolean canEdit goes through a converter fetched from the database holder at construction, and
 * the enum type is stored by its constant name. The save, insert, update and delete overrides run
 * the parent operation first, then apply the same operation to the options and selectedOptions
 * lists when they are non-null.
 */
package com.briratro.work.data.record.details;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.CustomField;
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

import yb.g_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class CustomFieldRecord_Table extends ModelAdapter<com.briratro.work.data.record.details.CustomFieldRecord> {

/**
   * Primary Key
   */
  public static final b_2<Integer> rowId = new b_2<Integer>(com.briratro.work.data.record.details.CustomFieldRecord.class, "rowId");

  public static final b_2<Long> id = new b_2<Long>(com.briratro.work.data.record.details.CustomFieldRecord.class, "id");

  public static final b_2<String> source = new b_2<String>(com.briratro.work.data.record.details.CustomFieldRecord.class, "source");

  public static final b_2<String> jobDetails_pk = new b_2<String>(com.briratro.work.data.record.details.CustomFieldRecord.class, "jobDetails_pk");

  public static final b_2<Long> equipmentId = new b_2<Long>(com.briratro.work.data.record.details.CustomFieldRecord.class, "equipmentId");

  public static final b_2<String> name = new b_2<String>(com.briratro.work.data.record.details.CustomFieldRecord.class, "name");

  /**
   * The type column holds the enum constant's name as TEXT, so renaming a FieldType constant makes
   * rows written earlier load with a null type.
   */
  public static final d_2<String, CustomField.FieldType> type = new d_2<String, CustomField.FieldType>(com.briratro.work.data.record.details.CustomFieldRecord.class, "type");

  /**
   * canEdit is stored as an INTEGER column but read as Boolean; its callback hands back the
   * booleanConverter of the CustomFieldRecord_Table adapter found for the given table class, so
   * both directions of the conversion use the same converter instance.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final c_2<Integer, Boolean> canEdit = new c_2<Integer, Boolean>(com.briratro.work.data.record.details.CustomFieldRecord.class, "canEdit", true, new c_2.a_2() {

    @Override
    public g_2 getTypeConverter(Class<?> table) {
      return ((CustomFieldRecord_Table) FlowManager.f(table)).booleanConverter;
    }
  });

  public static final b_2<String> inputtedValue = new b_2<String>(com.briratro.work.data.record.details.CustomFieldRecord.class, "inputtedValue");

  /**
   * The order here follows the column order of the creation query, with rowId first.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{rowId,id,source,jobDetails_pk,equipmentId,name,type,canEdit,inputtedValue};

  /**
   * Set once in the constructor and used by every bind method and by loadFromCursor for canEdit; a
   * holder without a Boolean converter leaves it null, and the first non-null canEdit would then
   * fail.
   */
  private final yb.b_2 booleanConverter;

  /**
   * Resolves a column name to its static property after normalizing it; the cases compare against
   * backtick-wrapped names, so only a normalized form such as `name` with backticks matches, and
   * any other table's column ends in the IllegalArgumentException.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    columnName = QueryBuilder.n(columnName);
    switch (columnName) {
      case '`'+"rowId"+'`': {
        return rowId;
      }
      case '`'+"id"+'`': {
        return id;
      }
      case '`'+"source"+'`': {
        return source;
      }
      case '`'+"jobDetails_pk"+'`': {
        return jobDetails_pk;
      }
      case '`'+"equipmentId"+'`': {
        return equipmentId;
      }
      case '`'+"name"+'`': {
        return name;
      }
      case '`'+"type"+'`': {
        return type;
      }
      case '`'+"canEdit"+'`': {
        return canEdit;
      }
      case '`'+"inputtedValue"+'`': {
        return inputtedValue;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * The holder lookup runs here rather than per call, so the converter must be registered in the
   * holder before this adapter is built.
   */
  public CustomFieldRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    booleanConverter = (yb.b_2)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<com.briratro.work.data.record.details.CustomFieldRecord> getModelClass() {
    return com.briratro.work.data.record.details.CustomFieldRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`CustomFieldRecord`";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final com.briratro.work.data.record.details.CustomFieldRecord newInstance() {
    return new com.briratro.work.data.record.details.CustomFieldRecord();
  }

  /**
   * Fills placeholders start+1 through start+8 in the column order of the insert SQL (id, source,
   * jobDetails_pk, equipmentId, name, type, canEdit, inputtedValue); with start 0 this matches the
   * eight-placeholder insert query, and bindToStatement passes 1 to shift them behind rowId.
   */
  @Override
  public final void bindToInsertStatement(ic.g_2 sqLiteStatement,
      com.briratro.work.data.record.details.CustomFieldRecord model, int start) {
    sqLiteStatement.i(1 + start, model.getId());
    sqLiteStatement.h(2 + start, model.getSource());
    sqLiteStatement.h(3 + start, model.getJobDetails_pk());
    sqLiteStatement.i(4 + start, model.getEquipmentId());
    sqLiteStatement.h(5 + start, model.getName());
    // A null type binds null rather than calling name(), which would throw.
    sqLiteStatement.h(6 + start, model.getType() != null ? model.getType().name() : null);
    // A null canEdit binds null directly, so the converter only ever sees non-null Booleans here.
    sqLiteStatement.i(7 + start, model.isCanEdit() != null ? booleanConverter.getDBValue(model.isCanEdit()) : null);
    sqLiteStatement.h(8 + start, model.getInputtedValue());
  }

  /**
   * Keys are backtick-quoted column names, and rowId is left out so the database can assign it on
   * insert.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`source`", model.getSource());
    contentValues.put("`jobDetails_pk`", model.getJobDetails_pk());
    contentValues.put("`equipmentId`", model.getEquipmentId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`type`", model.getType() != null ? model.getType().name() : null);
    contentValues.put("`canEdit`", model.isCanEdit() != null ? booleanConverter.getDBValue(model.isCanEdit()) : null);
    contentValues.put("`inputtedValue`", model.getInputtedValue());
  }

  /**
   * Adds the rowId first and then reuses the insert values, so a full row carries all nine
   * columns.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues,
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    contentValues.put("`rowId`", model.getRowId());
    bindToInsertValues(contentValues, model);
  }

  /**
   * Binds rowId at position 1 and the remaining eight columns at 2 to 9 by calling the insert
   * binder with start 1, matching the nine placeholders of the compiled statement query.
   */
  @Override
  public final void bindToStatement(ic.g_2 sqLiteStatement,
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    sqLiteStatement.f(1, model.getRowId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Positions 1 to 9 fill the SET list of the update query in column order, and position 10 binds
   * rowId again for the WHERE clause; rowId is set to its own value, so the row keeps its key.
   */
  @Override
  public final void bindToUpdateStatement(ic.g_2 sqLiteStatement,
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    sqLiteStatement.f(1, model.getRowId());
    sqLiteStatement.i(2, model.getId());
    sqLiteStatement.h(3, model.getSource());
    sqLiteStatement.h(4, model.getJobDetails_pk());
    sqLiteStatement.i(5, model.getEquipmentId());
    sqLiteStatement.h(6, model.getName());
    sqLiteStatement.h(7, model.getType() != null ? model.getType().name() : null);
    sqLiteStatement.i(8, model.isCanEdit() != null ? booleanConverter.getDBValue(model.isCanEdit()) : null);
    sqLiteStatement.h(9, model.getInputtedValue());
    sqLiteStatement.f(10, model.getRowId());
  }

  @Override
  public final void bindToDeleteStatement(ic.g_2 sqLiteStatement,
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    sqLiteStatement.f(1, model.getRowId());
  }

  /**
   * A rowId of 0 or less, for example the default 0 of a record never inserted, returns false
   * without querying; otherwise existence is checked with the same rowId condition used for update
   * and delete.
   */
  @Override
  public final boolean exists(com.briratro.work.data.record.details.CustomFieldRecord model,
      i_2 wrapper) {
    return model.getRowId() > 0 && SQLite.d().d(CustomFieldRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    return model.getRowId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  /**
   * The new id arrives as a Number and is narrowed with intValue, so an id above Integer.MAX_VALUE
   * would wrap to a different, possibly negative, int.
   */
  @Override
  public final void updateAutoIncrement(
      com.briratro.work.data.record.details.CustomFieldRecord model, Number id) {
    model.setRowId(id.intValue());
  }

  @Override
  public final gc.c_2<com.briratro.work.data.record.details.CustomFieldRecord> createSingleModelSaver() {
    return new gc.a_2<>();
  }

  /**
   * Builds the condition rowId equals the model's rowId, which exists uses to look up the row.
   */
  @Override
  public final m_2 getPrimaryConditionClause(
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    m_2 clause = m_2.s();
    clause.q(rowId.d(model.getRowId()));
    return clause;
  }

  /**
   * Reads columns by name, so a missing column does not shift the others; type and canEdit are
   * read by index with explicit checks for a missing or NULL column.
   */
  @Override
  public final void loadFromCursor(j_2 cursor,
      com.briratro.work.data.record.details.CustomFieldRecord model) {
    model.setRowId(cursor.N("rowId"));
    model.setId(cursor.h0("id", null));
    model.setSource(cursor.k0("source"));
    model.setJobDetails_pk(cursor.k0("jobDetails_pk"));
    model.setEquipmentId(cursor.h0("equipmentId", null));
    model.setName(cursor.k0("name"));
    int index_type = cursor.getColumnIndex("type");
    // A stored name that is not a FieldType constant, for example text written under a removed
    // constant, makes valueOf throw; it is caught and the type is set to null rather than failing
    // the whole load.
    if(index_type != -1 && !cursor.isNull(index_type)) {
      try {
        model.setType(CustomField.FieldType.valueOf(cursor.getString(index_type)));
      } catch (IllegalArgumentException e) {
        model.setType(null);
      }
    } else  {
      model.setType(null);
    }
    int index_canEdit = cursor.getColumnIndex("canEdit");
    if(index_canEdit != -1 && !cursor.isNull(index_canEdit)) {
      model.setCanEdit(booleanConverter.getModelValue(cursor.getInt(index_canEdit)));
    } else  {
      // A missing or NULL canEdit column still goes through the converter with null, so the model
      // value comes from getModelValue(null), not from a fixed default.
      model.setCanEdit(booleanConverter.getModelValue(null));
    }
    model.setInputtedValue(cursor.k0("inputtedValue"));
    model.getOptions();
    model.getSelectedOptions();
  }

  /**
   * The parent row is deleted first; both child lists are then deleted if present, and each field
   * is cleared even when it was already null. The returned result reflects only the parent delete,
   * not the child deletes.
   */
  @Override
  public final boolean delete(com.briratro.work.data.record.details.CustomFieldRecord model,
      i_2 wrapper) {
    boolean result = super.delete(model, wrapper);
    {
      // options
      if (model.getOptions() != null) {
        FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).deleteAll(model.getOptions(), wrapper);
      }
      model.options = null;
    }
    {
      // selectedOptions
      if (model.getSelectedOptions() != null) {
        FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).deleteAll(model.getSelectedOptions(), wrapper);
      }
      model.selectedOptions = null;
    }
    return result;
  }

  /**
   * Same cascade as the wrapper overload, using the overloads without a wrapper for the parent and
   * both child lists.
   */
  @Override
  public final boolean delete(com.briratro.work.data.record.details.CustomFieldRecord model) {
    boolean result = super.delete(model);
    {
      // options
      if (model.getOptions() != null) {
        FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).deleteAll(model.getOptions());
      }
      model.options = null;
    }
    {
      // selectedOptions
      if (model.getSelectedOptions() != null) {
        FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).deleteAll(model.getSelectedOptions());
      }
      model.selectedOptions = null;
    }
    return result;
  }

  /**
   * rowId is the only key and there are no foreign keys here; the child tables hold the references
   * to this table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CustomFieldRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `source` TEXT, `jobDetails_pk` TEXT, `equipmentId` INTEGER, `name` TEXT, `type` TEXT, `canEdit` INTEGER, `inputtedValue` TEXT)";
  }

  /**
   * Omits rowId so the database assigns it through AUTOINCREMENT; bindToInsertStatement with start
   * 0 fills these eight placeholders.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CustomFieldRecord`(`id`,`source`,`jobDetails_pk`,`equipmentId`,`name`,`type`,`canEdit`,`inputtedValue`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CustomFieldRecord`(`rowId`,`id`,`source`,`jobDetails_pk`,`equipmentId`,`name`,`type`,`canEdit`,`inputtedValue`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The trailing WHERE placeholder is the tenth, bound to rowId by bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CustomFieldRecord` SET `rowId`=?,`id`=?,`source`=?,`jobDetails_pk`=?,`equipmentId`=?,`name`=?,`type`=?,`canEdit`=?,`inputtedValue`=? WHERE `rowId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CustomFieldRecord` WHERE `rowId`=?";
  }

  /**
   * Saves the parent first, then saves each non-null child list; the return value ignores the
   * outcome of the child saves.
   */
  @Override
  public final boolean save(com.briratro.work.data.record.details.CustomFieldRecord model) {
    boolean retVal = super.save(model);
    if (model.getOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).saveAll(model.getOptions());
    }
    if (model.getSelectedOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).saveAll(model.getSelectedOptions());
    }
    return retVal;
  }

  @Override
  public final boolean save(com.briratro.work.data.record.details.CustomFieldRecord model,
      i_2 wrapper) {
    boolean retVal = super.save(model, wrapper);
    if (model.getOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).saveAll(model.getOptions(), wrapper);
    }
    if (model.getSelectedOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).saveAll(model.getSelectedOptions(), wrapper);
    }
    return retVal;
  }

  /**
   * The parent insert runs before the child inserts, and the returned value is the parent's insert
   * result only.
   */
  @Override
  public final long insert(com.briratro.work.data.record.details.CustomFieldRecord model) {
    long insertResult = super.insert(model);
    if (model.getOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).insertAll(model.getOptions());
    }
    if (model.getSelectedOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).insertAll(model.getSelectedOptions());
    }
    return insertResult;
  }

  @Override
  public final long insert(com.briratro.work.data.record.details.CustomFieldRecord model,
      i_2 wrapper) {
    long insertResult = super.insert(model, wrapper);
    if (model.getOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).insertAll(model.getOptions(), wrapper);
    }
    if (model.getSelectedOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).insertAll(model.getSelectedOptions(), wrapper);
    }
    return insertResult;
  }

  /**
   * Updates the parent and then each non-null child list; a failed child update does not change
   * the returned flag.
   */
  @Override
  public final boolean update(com.briratro.work.data.record.details.CustomFieldRecord model) {
    boolean updateResult = super.update(model);
    if (model.getOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).updateAll(model.getOptions());
    }
    if (model.getSelectedOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).updateAll(model.getSelectedOptions());
    }
    return updateResult;
  }

  @Override
  public final boolean update(com.briratro.work.data.record.details.CustomFieldRecord model,
      i_2 wrapper) {
    boolean updateResult = super.update(model, wrapper);
    if (model.getOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.CustomFieldOptionRecord.class).updateAll(model.getOptions(), wrapper);
    }
    if (model.getSelectedOptions() != null) {
      FlowManager.g(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class).updateAll(model.getSelectedOptions(), wrapper);
    }
    return updateResult;
    }
}
