/*
 * Maps `Signature` objects to the three-column `Signature` table through DBFlow's ModelAdapter,
 * with `id` as the only key used by exists, update and delete. No type converter is involved, so
 * values are bound and read as the model holds them. The order id, uri, signedBy is shared by the
 * property array, the bind methods and the SQL strings.
 */
package com.briratro.work.data.model.details;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class SignatureAdapter extends ModelAdapter<Signature> {
  public static final b_2<Long> idProperty = new b_2<Long>((Class<?>)Signature.class, "id");

  public static final b_2<String> uriProperty = new b_2<String>((Class<?>)Signature.class, "uri");

  public static final b_2<String> signedByProperty = new b_2<String>((Class<?>)Signature.class, "signedBy");

  /**
   * The order id, uri, signedBy must stay in step with the INSERT, UPDATE and CREATE column lists.
   */
  public static final a_2[] allColumnProperties = new a_2[] {idProperty,uriProperty,signedByProperty};

  public SignatureAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertStatement(g_2 sqLiteStatement, Signature model,
      int start) {
    sqLiteStatement.i(start + 1, model.getId());
    sqLiteStatement.h(start + 2, model.getUri());
    sqLiteStatement.h(start + 3, model.getSignedBy());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Signature model) {
    values.put("`id`", model.getId());
    values.put("`uri`", model.getUri());
    values.put("`signedBy`", model.getSignedBy());
  }

  @Override
  public final void bindToUpdateStatement(g_2 sqLiteStatement, Signature model) {
    sqLiteStatement.i(1, model.getId());
    sqLiteStatement.h(2, model.getUri());
    sqLiteStatement.h(3, model.getSignedBy());
    // Slot 4 fills `WHERE id=?` with the same id that slot 1 writes into SET, so the key keeps its
    // value.
    sqLiteStatement.i(4, model.getId());
  }

  @Override
  public final boolean exists(Signature model, i_2 database) {
    return SQLite.d().d(Signature.class).y(getPrimaryConditionClause(model)).j(database);
  }

  @Override
  public final m_2 getPrimaryConditionClause(Signature model) {
    m_2 clause = m_2.s();
    clause.q(idProperty.d(model.getId()));
    return clause;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = QueryBuilder.n(columnName);
    switch(columnName) {
      case "`id`": {
        return idProperty;
      }
      case "`uri`": {
        return uriProperty;
      }
      case "`signedBy`": {
        return signedByProperty;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void loadFromCursor(j_2 cursor, Signature model) {
    model.setId(cursor.h0("id", null));
    model.setUri(cursor.k0("uri"));
    model.setSignedBy(cursor.k0("signedBy"));
  }

  @Override
  public final void bindToDeleteStatement(g_2 sqLiteStatement, Signature model) {
    sqLiteStatement.i(1, model.getId());
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Signature`(`id`,`uri`,`signedBy`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Both string columns are TEXT, and `id` is the integer primary key that update and delete
    // match on.
    return "CREATE TABLE IF NOT EXISTS `Signature`(`id` INTEGER, `uri` TEXT, `signedBy` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Signature` WHERE `id`=?";
  }

  @Override
  public final Class<Signature> getModelClass() {
    return Signature.class;
  }

  @Override
  public final String getTableName() {
    return "`Signature`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Signature` SET `id`=?,`uri`=?,`signedBy`=? WHERE `id`=?";
  }

  @Override
  public final Signature newInstance() {
    return new Signature();
  }
}
