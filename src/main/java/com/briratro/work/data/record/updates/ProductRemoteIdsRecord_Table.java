/*
 * Maps ProductRemoteIdsRecord to a two-column table whose key is the autoincrement localProductId.
 * Inserts supply only remoteProductId and let SQLite assign the local id, which
 * updateAutoIncrement writes back into the model. Updates, deletes and existence checks select by
 * localProductId. The model's public fields are read directly, and no converters are involved.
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

public final class ProductRemoteIdsRecord_Table extends ModelAdapter<ProductRemoteIdsRecord> {
  public static final b_2<Integer> localProductId = new b_2<Integer>(ProductRemoteIdsRecord.class, "localProductId");

  public static final b_2<Integer> remoteProductId = new b_2<Integer>(ProductRemoteIdsRecord.class, "remoteProductId");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[] {localProductId, remoteProductId};

  public ProductRemoteIdsRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductRemoteIdsRecord> getModelClass() {
    return ProductRemoteIdsRecord .class;
  }

  @Override
  public final String getTableName() {
    return "`ProductRemoteIdsRecord`";
  }

  @Override
  public final b_2 getProperty(String name) {
    final String quoted = QueryBuilder.n(name);
    // A name that doesn't match either backtick-wrapped case throws IllegalArgumentException.
    switch (quoted) {
      case "`localProductId`": {
        return localProductId;
      }
      case "`remoteProductId`": {
        return remoteProductId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // localProductId is the key and is assigned by SQLite, so a new record needs only
    // remoteProductId.
    return "CREATE TABLE IF NOT EXISTS `ProductRemoteIdsRecord`(`localProductId` INTEGER PRIMARY KEY AUTOINCREMENT, `remoteProductId` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ProductRemoteIdsRecord`(`remoteProductId`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductRemoteIdsRecord`(`localProductId`,`remoteProductId`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ProductRemoteIdsRecord` SET `localProductId`=?,`remoteProductId`=? WHERE `localProductId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductRemoteIdsRecord` WHERE `localProductId`=?";
  }

  @Override
  public final gc.c_2<ProductRemoteIdsRecord> createSingleModelSaver() {
    return new gc.a_2<ProductRemoteIdsRecord>();
  }

  @Override
  public final void bindToInsertStatement(g_2 statement, ProductRemoteIdsRecord model,
      int start) {
    // Only remoteProductId is bound, at start + 1, matching the single placeholder in
    // getInsertStatementQuery.
    statement.i( start + 1, model.remoteProductId);
  }

  @Override
  public final void bindToUpdateStatement(g_2 statement,
      ProductRemoteIdsRecord model) {
    // Position 1 sets localProductId, position 2 sets remoteProductId, and position 3 is the WHERE
    // key. Positions 1 and 3 both take the same model field, so an update never moves a row to
    // another key.
    statement.i( 1, model.localProductId);
    statement.i( 2, model.remoteProductId);
    statement.i( 3, model.localProductId);
  }

  @Override
  public final void bindToDeleteStatement(g_2 statement,
      ProductRemoteIdsRecord model) {
    statement.i( 1, model.localProductId);
  }

  @Override
  public final void updateAutoIncrement(ProductRemoteIdsRecord model, Number id) {
    // The new id is narrowed with intValue, so an id beyond the int range would wrap.
    model.localProductId = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ProductRemoteIdsRecord model) {
    // This returns null for a record that has not been saved yet.
    return model.localProductId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "localProductId";
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ProductRemoteIdsRecord model) {
    contentValues.put("`localProductId`", model.localProductId);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProductRemoteIdsRecord model) {
    values.put("`remoteProductId`", model.remoteProductId);
  }

  @Override
  public final void bindToStatement(g_2 statement, ProductRemoteIdsRecord model) {
    // For the full insert, localProductId goes at position 1. bindToInsertStatement with start 1
    // then puts remoteProductId at position 2.
    statement.i( 1, model.localProductId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, ProductRemoteIdsRecord model) {
    // Both fields are overwritten on every load, even when the cursor lacks a column.
    model.localProductId = cursor.d0("localProductId", null);
    model.remoteProductId = cursor.d0("remoteProductId", null);
  }

  @Override
  public final boolean exists(ProductRemoteIdsRecord model, i_2 wrapper) {
    // The guard skips the query and returns false only for a non-null id of zero or below. A null
    // id or a positive id both go on to the query, and for null the clause is built from a null
    // key.
    return ((model.localProductId != null && model.localProductId > 0) || model.localProductId == null) && SQLite.d()
    .d(ProductRemoteIdsRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(ProductRemoteIdsRecord model) {
    m_2 clause = m_2.s();
    // The clause combines the localProductId property with the model's current localProductId.
    // exists uses it to find the row.
    clause.q(localProductId.d(model.localProductId));
    return clause;
  }

  @Override
  public final ProductRemoteIdsRecord newInstance() {
    return new ProductRemoteIdsRecord();
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
