/*
 * Maps SelectedCustomFieldOptionRecord objects to a three-column SQLite table as a DBFlow
 * ModelAdapter. The referenced option is stored only as its rowId in customFieldOption_rowId, and
 * loading a row queries CustomFieldOptionRecord again to rebuild the full option object.
 * customField_rowId is written and read as a plain int with no constraint. The bind methods fill
 * positional placeholders that must stay aligned with the SQL strings returned at the end of the
 * class.
 */
package com.briratro.work.data.record.details;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;

/**
 * Unlike CustomFieldRecord_Table this adapter needs no type converter, so its constructor takes
 * only the database definition.
 */
public final class SelectedCustomFieldOptionRecord_Table extends ModelAdapter<com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord> {

/**
   * Primary Key
   */
  public static final b_2<Integer> rowId = new b_2<Integer>(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class, "rowId");

  /**
   * Column holding the rowId of the referenced CustomFieldOptionRecord rather than the record
   * itself.
   */
  public static final b_2<Integer> customFieldOption_rowId = new b_2<Integer>(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class, "customFieldOption_rowId");

  public static final b_2<Integer> customField_rowId = new b_2<Integer>(com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class, "customField_rowId");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{rowId,customFieldOption_rowId,customField_rowId};

  /**
   * Resolves a normalized, backtick-wrapped column name to its property; any name outside the
   * three columns throws IllegalArgumentException.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    columnName = QueryBuilder.n(columnName);
    switch (columnName) {
      case '`'+"rowId"+'`': {
        return rowId;
      }
      case '`'+"customFieldOption_rowId"+'`': {
        return customFieldOption_rowId;
      }
      case '`'+"customField_rowId"+'`': {
        return customField_rowId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public SelectedCustomFieldOptionRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord> getModelClass() {
    return com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`SelectedCustomFieldOptionRecord`";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord newInstance() {
    return new com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord();
  }

  /**
   * Position start+1 takes the option's rowId or, without an option, the else branch so no null is
   * dereferenced; start+2 takes customField_rowId. With start 0 this fills the two placeholders of
   * the insert query.
   */
  @Override
  public final void bindToInsertStatement(g_2 sqLiteStatement,
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model, int start) {
    if (model.getCustomFieldOption() != null) {
      sqLiteStatement.f(1 + start, model.getCustomFieldOption().getRowId());
    } else {
      sqLiteStatement.j(1 + start);
    }
    sqLiteStatement.f(2 + start, model.getCustomField_rowId());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    // With no option the column is put as an explicit NULL instead of being left out of the
    // values.
    if (model.getCustomFieldOption() != null) {
      contentValues.put("`customFieldOption_rowId`", model.getCustomFieldOption().getRowId());
    } else {
      contentValues.putNull("`customFieldOption_rowId`");
}
    contentValues.put("`customField_rowId`", model.getCustomField_rowId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    contentValues.put("`rowId`", model.getRowId());
    bindToInsertValues(contentValues, model);
  }

  /**
   * rowId goes to position 1 and the insert binder runs with start 1, filling positions 2 and 3 to
   * match the three placeholders of the compiled statement query.
   */
  @Override
  public final void bindToStatement(g_2 sqLiteStatement,
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    sqLiteStatement.f(1, model.getRowId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Positions 1 to 3 fill the SET list and position 4 repeats rowId for the WHERE clause,
   * mirroring the insert binding for a missing option.
   */
  @Override
  public final void bindToUpdateStatement(g_2 sqLiteStatement,
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    sqLiteStatement.f(1, model.getRowId());
    if (model.getCustomFieldOption() != null) {
      sqLiteStatement.f(2, model.getCustomFieldOption().getRowId());
    } else {
      sqLiteStatement.j(2);
    }
    sqLiteStatement.f(3, model.getCustomField_rowId());
    sqLiteStatement.f(4, model.getRowId());
  }

  @Override
  public final void bindToDeleteStatement(g_2 sqLiteStatement,
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    sqLiteStatement.f(1, model.getRowId());
  }

  /**
   * A rowId of 0 or less returns false without a query, which covers a record built by either
   * constructor and never inserted.
   */
  @Override
  public final boolean exists(
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model,
      i_2 wrapper) {
    return model.getRowId() > 0 && SQLite.d().d(SelectedCustomFieldOptionRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    return model.getRowId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  /**
   * Narrows the generated id to int; an id past Integer.MAX_VALUE would wrap.
   */
  @Override
  public final void updateAutoIncrement(
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model, Number id) {
    model.setRowId(id.intValue());
  }

  @Override
  public final gc.c_2<com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord> createSingleModelSaver() {
    return new gc.a_2<>();
  }

  @Override
  public final m_2 getPrimaryConditionClause(
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    m_2 clause = m_2.s();
    clause.q(rowId.d(model.getRowId()));
    return clause;
  }

  /**
   * Reads rowId and customField_rowId by name and rebuilds the option only when its column exists
   * and is non-null.
   */
  @Override
  public final void loadFromCursor(j_2 cursor,
      com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord model) {
    model.setRowId(cursor.N("rowId"));
    int index_customFieldOption_rowId = cursor.getColumnIndex("customFieldOption_rowId");
    if(index_customFieldOption_rowId != -1 && !cursor.isNull(index_customFieldOption_rowId)) {
      // Each loaded row triggers a separate query on CustomFieldOptionRecord filtered by its rowId
      // equal to the stored value, so loading n selections runs n extra queries.
      model.setCustomFieldOption(SQLite.c().d(CustomFieldOptionRecord.class).y().v(CustomFieldOptionRecord_Table.rowId.d(cursor.getInt(index_customFieldOption_rowId))).u());
    } else  {
      model.setCustomFieldOption(null);
  }
    model.setCustomField_rowId(cursor.N("customField_rowId"));
  }

  /**
   * The foreign key points at the option table's rowId with NO ACTION on update and delete, so
   * rows here are not removed with their option; the referenced table name is filled in at
   * runtime, and customField_rowId has no foreign key.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SelectedCustomFieldOptionRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `customFieldOption_rowId` INTEGER, `customField_rowId` INTEGER, FOREIGN KEY(`customFieldOption_rowId`) REFERENCES " + FlowManager.l(CustomFieldOptionRecord.class) + "(`rowId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Leaves out rowId so the database assigns it; this is the two-placeholder form filled by
   * bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SelectedCustomFieldOptionRecord`(`customFieldOption_rowId`,`customField_rowId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SelectedCustomFieldOptionRecord`(`rowId`,`customFieldOption_rowId`,`customField_rowId`) VALUES (?,?,?)";
  }

  /**
   * The fourth placeholder is the WHERE rowId bound last by bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SelectedCustomFieldOptionRecord` SET `rowId`=?,`customFieldOption_rowId`=?,`customField_rowId`=? WHERE `rowId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SelectedCustomFieldOptionRecord` WHERE `rowId`=?";
  }
}
