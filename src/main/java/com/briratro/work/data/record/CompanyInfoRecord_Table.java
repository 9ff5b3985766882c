/*
 * Maps CompanyInfoRecord to the SQLite table CompanyInfoRecord as a ModelAdapter with an
 * auto-increment integer rowId and two text columns for name and phone. There are two insert
 * shapes: getInsertStatementQuery leaves rowId out, while getCompiledStatementQuery and
 * bindToStatement include it. bindToStatement reuses bindToInsertStatement with an offset of 1, so
 * both shapes share one binding order. updateAutoIncrement writes an id back into the model, and
 * updates, deletes and existence checks then find the row by that rowId.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class CompanyInfoRecord_Table extends ModelAdapter<CompanyInfoRecord> {
  public static final b_2<Integer> rowId = new b_2<Integer>(CompanyInfoRecord.class, "rowId");

  public static final b_2<String> companyName = new b_2<String>(CompanyInfoRecord.class, "companyName");

  public static final b_2<String> companyPhone = new b_2<String>(CompanyInfoRecord.class, "companyPhone");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{rowId,companyName,companyPhone};

  /**
   * Cases are backtick-quoted names, and any other name throws IllegalArgumentException.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    columnName = QueryBuilder.n(columnName);
    switch(columnName) {
      case "`rowId`": {
        return rowId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`companyPhone`": {
        return companyPhone;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToDeleteStatement(g_2 statement, CompanyInfoRecord model) {
    statement.f(1, model.rowId);
  }

  /**
   * Binds name and phone at start+1 and start+2. Start 0 fits the two placeholders of
   * getInsertStatementQuery, and start 1 fits the last two of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(g_2 statement, CompanyInfoRecord model,
      int start) {
    statement.h(start + 1, model.companyName);
    statement.h(start + 2, model.companyPhone);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CompanyInfoRecord model) {
    values.put("`companyName`", model.companyName);
    values.put("`companyPhone`", model.companyPhone);
  }

  /**
   * rowId fills both the SET slot at 1 and the WHERE slot at 4, matching getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(g_2 statement, CompanyInfoRecord model) {
    statement.f(1, model.rowId);
    statement.h(2, model.companyName);
    statement.h(3, model.companyPhone);
    statement.f(4, model.rowId);
  }

  /**
   * rowId is put before delegating, so these values hold all three columns, while
   * bindToInsertValues on its own leaves rowId out.
   */
  @Override
  public final void bindToContentValues(ContentValues values, CompanyInfoRecord model) {
    values.put("`rowId`", model.rowId);
    bindToInsertValues(values, model);
  }

  /**
   * Example: a rowId of 7 goes to placeholder 1, then the offset of 1 puts companyName at 2 and
   * companyPhone at 3.
   */
  @Override
  public final void bindToStatement(g_2 statement, CompanyInfoRecord model) {
    statement.f(1, model.rowId);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * A rowId of 0 or below is reported as absent without any query, because && stops before the
   * lookup. Only a positive rowId is checked through getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(CompanyInfoRecord model, i_2 wrapper) {
    return model.rowId > 0 && SQLite.d()
        .d(CompanyInfoRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(CompanyInfoRecord model) {
    m_2 clause = m_2.s();
    clause.q(rowId.d(model.rowId));
    return clause;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, CompanyInfoRecord model) {
    model.rowId = cursor.N("rowId");
    model.companyName = cursor.k0("companyName");
    model.companyPhone = cursor.k0("companyPhone");
  }

  @Override
  public final CompanyInfoRecord newInstance() {
    return new CompanyInfoRecord();
  }

  @Override
  public final Number getAutoIncrementingId(CompanyInfoRecord model) {
    return model.rowId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  /**
   * Narrowed with intValue, so an id above Integer.MAX_VALUE wraps around. For example, 2147483648
   * becomes -2147483648, which exists then treats as absent.
   */
  @Override
  public final void updateAutoIncrement(CompanyInfoRecord model, Number id) {
    model.rowId = id.intValue();
  }

  public CompanyInfoRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final gc.c_2<CompanyInfoRecord> createSingleModelSaver() {
    return new gc.a_2<CompanyInfoRecord>();
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyInfoRecord`(`rowId`,`companyName`,`companyPhone`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on the integer primary key lets SQLite choose rowId when an insert omits that
    // column.
    return "CREATE TABLE IF NOT EXISTS `CompanyInfoRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `companyName` TEXT, `companyPhone` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyInfoRecord` WHERE `rowId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CompanyInfoRecord`(`companyName`,`companyPhone`) VALUES (?,?)";
  }

  @Override
  public final Class<CompanyInfoRecord> getModelClass() {
    return CompanyInfoRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`CompanyInfoRecord`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CompanyInfoRecord` SET `rowId`=?,`companyName`=?,`companyPhone`=? WHERE `rowId`=?";
  }
}
