/*
 * Maps Status objects to and from a SQLite table through a DBFlow model adapter, with id as the
 * primary key. Each bind method fills statement placeholders in the same column order as the
 * matching SQL string returned below. loadFromCursor copies a row back into a Status. The static
 * column properties supply the id condition used by exists and the lookup done by getProperty.
 */
package com.briratro.work.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.f_2;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
public final class StatusAdapter extends f_2<Status> {
  public static final dc.b_2<Integer> ID = new dc.b_2<Integer>(Status.class, "id");

  public static final dc.b_2<String> NAME = new dc.b_2<String>(Status.class, "name");

  public static final dc.b_2<Boolean> CAN_SELECT = new dc.b_2<Boolean>(Status.class, "canSelect");

  /**
   * The order id, name, canSelect matches the column order used in every SQL string below.
   */
  public static final dc.a_2[] ALL_COLUMNS = new dc.a_2[] {ID, NAME, CAN_SELECT};

  public StatusAdapter(com.raizlabs.android.dbflow.config.c_2 holder) {
    super(holder);
  }

  @Override
  public final Class<Status> getModelClass() {
    return Status.class;
  }

  @Override
  public final dc.a_2[] getAllColumnProperties() {
    return ALL_COLUMNS;
  }

  @Override
  public final String getTableName() {
    return "`Status`";
  }

  @Override
  public final void bindToInsertStatement(ic.g_2 sqLiteStatement, Status model,
      int start) {
    // Positions are shifted by start; with start 0 the three values fill placeholders 1 to 3 of
    // the insert query.
    sqLiteStatement.f(1 + start, model.getId());
    sqLiteStatement.h(2 + start, model.getName());
    // The column is declared INTEGER, so the boolean is stored as 1 for true and 0 for false.
    sqLiteStatement.f(3 + start, model.isCanSelect() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Status model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName());
    // Uses the same 1/0 encoding as the statement binding, so rows read back identically whichever
    // path wrote them.
    contentValues.put("`canSelect`", model.isCanSelect() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(ic.g_2 sqLiteStatement, Status model) {
    sqLiteStatement.f(1, model.getId());
    sqLiteStatement.h(2, model.getName());
    sqLiteStatement.f(3, model.isCanSelect() ? 1L : 0L);
    // The fourth placeholder is the WHERE id of the update query, so the row is located by the
    // same id that is written as its first value.
    sqLiteStatement.f(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(ic.g_2 sqLiteStatement, Status model) {
    sqLiteStatement.f(1, model.getId());
  }

  @Override
  public final boolean exists(Status model, ic.i_2 wrapper) {
    // Builds a query on the Status table filtered by the single id condition and runs it against
    // the given wrapper.
    return SQLite.d().d(Status.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(Status model) {
    // The clause holds exactly one condition: id equal to the model's id.
    m_2 clause = m_2.s();
    clause.q(ID.d(model.getId()));
    return clause;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Status` SET `id`=?,`name`=?,`canSelect`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Status` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Status`(`id`,`name`,`canSelect`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Status`(`id` INTEGER, `name` TEXT, `canSelect` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final Status newInstance() {
    return new Status();
  }

  @Override
  public final void loadFromCursor(ic.j_2 flowCursor, Status model) {
    model.setId(flowCursor.N("id"));
    model.setName(flowCursor.k0("name"));
    int index_canSelect = flowCursor.getColumnIndex("canSelect");
    // A missing column (index -1) or a SQL NULL leaves canSelect false instead of failing.
    if(index_canSelect != -1 && !flowCursor.isNull(index_canSelect)) {
      model.setCanSelect(flowCursor.v(index_canSelect));
    } else {
      model.setCanSelect(false);
    }
  }

  @Override
  public final dc.b_2 getProperty(String columnName) {
    // The cases compare against backtick-quoted names, so the converted name must come out in that
    // form; any other name throws IllegalArgumentException.
    String propertyName_ = QueryBuilder.n(columnName);
    switch(propertyName_) {
      case "`id`": {
        return ID;
      }
      case "`name`": {
        return NAME;
      }
      case "`canSelect`": {
        return CAN_SELECT;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
