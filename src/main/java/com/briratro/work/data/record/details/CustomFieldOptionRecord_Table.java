/*
 * Maps CustomFieldOptionRecord to the CustomFieldOptionRecord table for DBFlow. It declares the
 * four column properties, the table's creation SQL and the insert, update and delete statements,
 * and binds model fields to those statements' placeholders. rowId is the auto-increment primary
 * key, so plain inserts leave it out, while updates, deletes and existence checks all key on it.
 * Reading a row back fills the model through its setters in loadFromCursor.
 */
package com.briratro.work.data.record.details;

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

public final class CustomFieldOptionRecord_Table extends ModelAdapter<CustomFieldOptionRecord> {

  public static final b_2<Integer> rowId = new b_2<Integer>(CustomFieldOptionRecord.class, "rowId");

  public static final b_2<Integer> customField_rowId = new b_2<Integer>(CustomFieldOptionRecord.class, "customField_rowId");

  public static final b_2<Long> id = new b_2<Long>(CustomFieldOptionRecord.class, "id");

  public static final b_2<String> name = new b_2<String>(CustomFieldOptionRecord.class, "name");

  /**
   * Column order here, with rowId first, matches the CREATE TABLE column list and the full INSERT
   * statement.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{rowId,customField_rowId,id,name};

  public CustomFieldOptionRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CustomFieldOptionRecord> getModelClass() {
    return CustomFieldOptionRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`CustomFieldOptionRecord`";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final b_2 getProperty(String columnName) {
    // Cases compare against backtick-wrapped column names. For example, a result of `name` returns
    // the name property, and anything else falls to the default and throws.
    final String quoted = QueryBuilder.n(columnName);
    switch (quoted) {
      case "`rowId`": {
        return rowId;
      }
      case "`customField_rowId`": {
        return customField_rowId;
      }
      case "`name`": {
        return name;
      }
      case "`id`": {
        return id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column the database assigns, matching AUTOINCREMENT in the creation query.
    return "rowId";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CustomFieldOptionRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `customField_rowId` INTEGER, `id` INTEGER, `name` TEXT)";
  }

  @Override
  public final void bindToInsertStatement(g_2 statement, CustomFieldOptionRecord model, int start) {
    // With start 0 the positions are 1 to 3, matching the three placeholders of
    // getInsertStatementQuery; rowId is skipped so the database assigns it.
    statement.f(start + 1, model.getCustomField_rowId());
    statement.i(start + 2, model.getId());
    statement.h(start + 3, model.getName());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, CustomFieldOptionRecord model) {
    // Unlike bindToInsertValues, this also writes rowId, so the values carry the primary key.
    contentValues.put("`rowId`", model.getRowId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      CustomFieldOptionRecord model) {
    values.put("`customField_rowId`", model.getCustomField_rowId());
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
  }

  @Override
  public final void bindToStatement(g_2 statement, CustomFieldOptionRecord model) {
    // Positions 1 to 4 follow the column list of getCompiledStatementQuery, rowId included.
    statement.f(1, model.getRowId());
    statement.f(2, model.getCustomField_rowId());
    statement.i(3, model.getId());
    statement.h(4, model.getName());
  }

  @Override
  public final void bindToUpdateStatement(g_2 statement,
      CustomFieldOptionRecord model) {
    statement.f(1, model.getRowId());
    statement.f(2, model.getCustomField_rowId());
    statement.i(3, model.getId());
    statement.h(4, model.getName());
    // Position 5 is the WHERE rowId placeholder of getUpdateStatementQuery, so the row is matched
    // by the same rowId bound in position 1.
    statement.f(5, model.getRowId());
  }

  @Override
  public final void bindToDeleteStatement(g_2 statement, CustomFieldOptionRecord model) {
    statement.f(1, model.getRowId());
  }

  @Override
  public final boolean exists(CustomFieldOptionRecord model, i_2 wrapper) {
    // A rowId of 0 or less short-circuits to false without a query, and only a positive rowId is
    // looked up by primary key.
    return model.getRowId() > 0
    && SQLite.d()
    .d(CustomFieldOptionRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(
      CustomFieldOptionRecord model) {
    m_2 clause = m_2.s();
    // The clause holds only rowId, the table's sole primary key.
    clause.q(rowId.d(model.getRowId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, CustomFieldOptionRecord model) {
    model.setRowId(cursor.N("rowId"));
    model.setCustomField_rowId(cursor.N("customField_rowId"));
    model.setId(cursor.h0("id",null));
    model.setName(cursor.k0("name"));
  }

  @Override
  public final Number getAutoIncrementingId(CustomFieldOptionRecord model) {
    return model.getRowId();
  }

  @Override
  public final void updateAutoIncrement(CustomFieldOptionRecord model, Number id) {
    // Narrows the assigned key to int because the model's rowId is an int.
    model.setRowId(id.intValue());
  }

  @Override
  public final CustomFieldOptionRecord newInstance() {
    return new CustomFieldOptionRecord();
  }

  @Override
  public final gc.c_2<CustomFieldOptionRecord> createSingleModelSaver() {
    return new gc.a_2<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CustomFieldOptionRecord`(`rowId`,`customField_rowId`,`id`,`name`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CustomFieldOptionRecord` SET `rowId`=?,`customField_rowId`=?,`id`=?,`name`=? WHERE `rowId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CustomFieldOptionRecord` WHERE `rowId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits rowId, unlike getCompiledStatementQuery, so each insert gets a fresh auto-increment
    // key.
    return "INSERT INTO `CustomFieldOptionRecord`(`customField_rowId`,`id`,`name`) VALUES (?,?,?)";
  }
}
