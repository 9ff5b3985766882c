/*
 * Maps PartRemoteIdsRecord to a two-column table where localPartId is the autoincrement primary
 * key and remotePartId a plain integer. Plain inserts bind only remotePartId so the database
 * assigns the local id, which updateAutoIncrement then writes back into the model. The compiled
 * insert, update and delete statements bind localPartId explicitly, and the primary condition
 * clause is built on it alone.
 */
package com.briratro.work.data.record.updates;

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

public final class PartRemoteIdsRecord_Table extends ModelAdapter<PartRemoteIdsRecord> {
  public static final b_2<Integer> localPartId = new b_2<Integer>(PartRemoteIdsRecord.class, "localPartId");

  public static final b_2<Integer> remotePartId = new b_2<Integer>(PartRemoteIdsRecord.class, "remotePartId");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{localPartId, remotePartId};

  public PartRemoteIdsRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final b_2 getProperty(String quoted) {
    // Names must arrive with backticks to match; anything else throws IllegalArgumentException.
    String name = QueryBuilder.n(quoted);
    switch (name) {
      case "`localPartId`": {
        return localPartId;
      }
      case "`remotePartId`": {
        return remotePartId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PartRemoteIdsRecord model) {
    // localPartId is left out so the database assigns it.
    values.put("`remotePartId`", model.remotePartId);
  }

  @Override
  public final void bindToInsertStatement(g_2 statement, PartRemoteIdsRecord model,
                                          int start) {
    // With start 0 this fills the single placeholder of getInsertStatementQuery; with start 1 it
    // fills placeholder 2 of getCompiledStatementQuery.
    statement.i(start + 1, model.remotePartId);
  }

  @Override
  public final void bindToUpdateStatement(g_2 statement, PartRemoteIdsRecord model) {
    // Placeholders 1 and 2 are the SET values and 3 is the WHERE key, so localPartId is bound
    // twice and the key does not change.
    statement.i(1, model.localPartId);
    statement.i(2, model.remotePartId);
    statement.i(3, model.localPartId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PartRemoteIdsRecord model) {
    values.put("`localPartId`", model.localPartId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(g_2 statement, PartRemoteIdsRecord model) {
    // localPartId takes placeholder 1, then remotePartId follows at 2 through
    // bindToInsertStatement with start 1.
    statement.i(1, model.localPartId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToDeleteStatement(g_2 statement,
                                          PartRemoteIdsRecord model) {
    statement.i(1, model.localPartId);
  }

  @Override
  public final boolean exists(PartRemoteIdsRecord model, i_2 db) {
    // A null localPartId does not short-circuit here: only a non-null id of zero or less returns
    // false without a query, so null and positive ids both go on to the lookup built from
    // getPrimaryConditionClause.
    return (model.localPartId != null && model.localPartId > 0 || model.localPartId == null) && SQLite.d().d(PartRemoteIdsRecord.class).y(getPrimaryConditionClause(model)).j(db);
  }

  @Override
  public final m_2 getPrimaryConditionClause(PartRemoteIdsRecord model) {
    m_2 clause = m_2.s();
    clause.q(localPartId.d(model.localPartId));
    return clause;
  }

  @Override
  public final Number getAutoIncrementingId(PartRemoteIdsRecord model) {
    return model.localPartId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "localPartId";
  }

  @Override
  public final void updateAutoIncrement(PartRemoteIdsRecord model, Number id) {
    // Narrowed with intValue before being stored in the Integer field.
    model.localPartId = id.intValue();
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, PartRemoteIdsRecord model) {
    model.localPartId = cursor.d0("localPartId", null);
    model.remotePartId = cursor.d0("remotePartId", null);
  }

  @Override
  public final PartRemoteIdsRecord newInstance() {
    return new PartRemoteIdsRecord();
  }

  @Override
  public final String getTableName() {
    return "`PartRemoteIdsRecord`";
  }

  @Override
  public final String getCreationQuery() {
    // localPartId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it whenever an insert
    // leaves it out.
    return "CREATE TABLE IF NOT EXISTS `PartRemoteIdsRecord`(`localPartId` INTEGER PRIMARY KEY AUTOINCREMENT, `remotePartId` INTEGER)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PartRemoteIdsRecord`(`localPartId`,`remotePartId`) VALUES (?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PartRemoteIdsRecord`(`remotePartId`) VALUES (?)";
  }

  @Override
  public final Class<PartRemoteIdsRecord> getModelClass() {
    return PartRemoteIdsRecord.class;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PartRemoteIdsRecord` SET `localPartId`=?,`remotePartId`=? WHERE `localPartId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PartRemoteIdsRecord` WHERE `localPartId`=?";
  }

  @Override
  public final gc.c_2<PartRemoteIdsRecord> createSingleModelSaver() {
    return new gc.a_2<PartRemoteIdsRecord>();
  }
}
