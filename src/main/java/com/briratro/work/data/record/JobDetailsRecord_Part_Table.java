/*
 * Maps JobDetailsRecord_Part objects to a SQLite table whose two columns hold a Part id and a
 * JobDetailsRecord key, together forming the primary key. Every binder writes part_id first and
 * jobDetailsRecord_pk second, matching the placeholder order of the INSERT, UPDATE and DELETE
 * strings at the end of the class. getPrimaryConditionClause feeds exists. loadFromCursor rebuilds
 * the referenced Part and JobDetailsRecord by querying their own tables with the stored keys.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.details.PartAdapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class JobDetailsRecord_Part_Table extends ModelAdapter<JobDetailsRecord_Part> {
  /**
   * Typed Integer, unlike the Long file_id of the File table, which is why loadFromCursor reads
   * this column with getInt.
   */
  public static final b_2<Integer> part_id = new b_2<>(JobDetailsRecord_Part.class, "part_id");

  public static final b_2<String> jobDetailsRecord_pk = new b_2<>(JobDetailsRecord_Part.class, "jobDetailsRecord_pk");

  /**
   * Must list the columns in the same order that the binders and statement strings use.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{part_id,jobDetailsRecord_pk};

  @Override
  public final b_2 getProperty(String name) {
    // column names are compared in their backtick-quoted form
    final String quoted = QueryBuilder.n(name);
    // The lookup only accepts this table's two columns; any other name, such as file_id, reaches
    // the default branch and throws.
    switch (quoted) {
      case "`part_id`": {
        return part_id;
      }
      case "`jobDetailsRecord_pk`": {
        return jobDetailsRecord_pk;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public JobDetailsRecord_Part_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`JobDetailsRecord_Part`";
  }

  @Override
  public final void bindToInsertStatement(g_2 sqLiteStatement,
      JobDetailsRecord_Part model, int start) {
    // With start 0 the values land on placeholders 1 and 2 of the INSERT string; a larger start
    // shifts both by the same amount. A null reference makes the alternate call at the same index,
    // so neither slot is skipped.
    if (model.part != null) {
      sqLiteStatement.i(start + 1, model.part.getId());
    } else {
      sqLiteStatement.j(start + 1);
    }
    if (model.jobDetailsRecord != null) {
      sqLiteStatement.h(start + 2, model.jobDetailsRecord.pk);
    } else {
      sqLiteStatement.j(start + 2);
    }
  }

  @Override
  public final void bindToUpdateStatement(g_2 sqLiteStatement,
      JobDetailsRecord_Part model) {
    // first the SET values, then the same key for the WHERE clause
    if (model.part != null) {
      sqLiteStatement.i(1, model.part.getId());
    } else {
      sqLiteStatement.j(1);
    }
    if (model.jobDetailsRecord != null) {
      sqLiteStatement.h(2, model.jobDetailsRecord.pk);
    } else {
      sqLiteStatement.j(2);
    }
    // The WHERE placeholders 3 and 4 receive the same values as the SET placeholders 1 and 2, so
    // the statement matches the row by the model's current key.
    if (model.part != null) {
      sqLiteStatement.i(3, model.part.getId());
    } else {
      sqLiteStatement.j(3);
    }
    if (model.jobDetailsRecord != null) {
      sqLiteStatement.h(4, model.jobDetailsRecord.pk);
    } else {
      sqLiteStatement.j(4);
    }
  }

  @Override
  public final void bindToDeleteStatement(g_2 sqLiteStatement,
      JobDetailsRecord_Part model) {
    // Binds only the two WHERE placeholders of the DELETE string, in column order.
    if (model.part != null) {
      sqLiteStatement.i(1, model.part.getId());
    } else {
      sqLiteStatement.j(1);
    }
    if (model.jobDetailsRecord != null) {
      sqLiteStatement.h(2, model.jobDetailsRecord.pk);
    } else {
      sqLiteStatement.j(2);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, JobDetailsRecord_Part model) {
    // The backtick-quoted keys match the column names in the creation query, and a null reference
    // stores SQL NULL through putNull.
    if (model.part != null) {
      values.put("`part_id`", model.part.getId());
    } else {
      values.putNull("`part_id`");
    }
    if (model.jobDetailsRecord != null) {
      values.put("`jobDetailsRecord_pk`", model.jobDetailsRecord.pk);
    } else {
      values.putNull("`jobDetailsRecord_pk`");
    }
  }

  @Override
  public final String getCreationQuery() {
    // The composite key permits one row per part and record pair. Both foreign keys use NO ACTION,
    // and the referenced table names come from FlowManager.
    return "CREATE TABLE IF NOT EXISTS `JobDetailsRecord_Part`(`part_id` INTEGER, `jobDetailsRecord_pk` TEXT, PRIMARY KEY(`part_id`, `jobDetailsRecord_pk`), FOREIGN KEY(`part_id`) REFERENCES "+ FlowManager.getTableName(Part.class)+ "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`jobDetailsRecord_pk`) REFERENCES "+ FlowManager.getTableName(JobDetailsRecord.class)+ "(`pk`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final boolean exists(JobDetailsRecord_Part model, i_2 databaseWrapper) {
    // Builds on getPrimaryConditionClause, so exists checks the same two-column key that the
    // UPDATE and DELETE statements match on.
    return SQLite.d().d(JobDetailsRecord_Part.class).y(getPrimaryConditionClause(model)).j(databaseWrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(JobDetailsRecord_Part model) {
    // Adds part_id first and then jobDetailsRecord_pk; a null reference adds a condition built
    // from a typed null instead of an id.
    m_2 clause = m_2.s();
    if (model.part != null) {
      clause.q(part_id.d(model.part.getId()));
    } else {
      clause.q(part_id.b((Integer)null));
    }
    if (model.jobDetailsRecord != null) {
      clause.q(jobDetailsRecord_pk.d(model.jobDetailsRecord.pk));
    } else {
      clause.q(jobDetailsRecord_pk.b((String)null));
    }
    return clause;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, JobDetailsRecord_Part model) {
    int indexpart_id  = cursor.getColumnIndex("part_id");
    // A missing column, reported as index -1, or a NULL value leaves part null. Otherwise part
    // becomes the result of a query on the Part table, built from PartAdapter.idProperty and the
    // stored int.
    if(indexpart_id != -1 && !cursor.isNull(indexpart_id)) {
      model.part = SQLite.c().
      d(Part.class).y()  .v(PartAdapter.idProperty.d(cursor.getInt(indexpart_id))).u();
    } else {
      model.part = null;
    }

    int indexjobDetailsRecord_pk  = cursor.getColumnIndex("jobDetailsRecord_pk");
    // Likewise, a present, non-null key is turned into a query on JobDetailsRecord built from
    // JobDetailsRecord_Table.pk and the stored text.
    if(indexjobDetailsRecord_pk != -1 && !cursor.isNull(indexjobDetailsRecord_pk)) {
      model.jobDetailsRecord = SQLite.c().
      d(JobDetailsRecord.class).y()  .v(JobDetailsRecord_Table.pk.d(cursor.getString(indexjobDetailsRecord_pk))).u();
    } else {
      model.jobDetailsRecord = null;
    }
  }

  @Override
  public final void saveForeignKeys(JobDetailsRecord_Part model, i_2 databaseWrapper) {
    // Saves each non-null reference through the caller's wrapper, part before record, so the rows
    // that the foreign keys point to are written too.
    if (model.part != null) {
      model.part.save(databaseWrapper);
    }
    if (model.jobDetailsRecord != null) {
      model.jobDetailsRecord.save(databaseWrapper);
    }
  }

  @Override
  public final JobDetailsRecord_Part newInstance() {
    return new JobDetailsRecord_Part();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `JobDetailsRecord_Part`(`part_id`,`jobDetailsRecord_pk`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The placeholders are two SET values followed by two WHERE values, bound in that order by
    // bindToUpdateStatement.
    return "UPDATE `JobDetailsRecord_Part` SET `part_id`=?,`jobDetailsRecord_pk`=? WHERE `part_id`=? AND `jobDetailsRecord_pk`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobDetailsRecord_Part` WHERE `part_id`=? AND `jobDetailsRecord_pk`=?";
  }

  @Override
  public final Class<JobDetailsRecord_Part> getModelClass() {
    return JobDetailsRecord_Part.class;
  }
}
