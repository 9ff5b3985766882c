/*
 * Maps JobDetailsRecord_File objects to a two-column SQLite table that pairs a File id with a
 * JobDetailsRecord key. Each column is a foreign key, and the two together form the primary key.
 * The insert, update and delete binders fill the placeholders of the three statement strings at
 * the end of the class in one fixed column order: file_id, then jobDetailsRecord_pk.
 * getPrimaryConditionClause builds the key match that exists relies on. loadFromCursor turns
 * stored keys back into full objects by querying the referenced tables.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;

import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.FileAdapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class JobDetailsRecord_File_Table extends ModelAdapter<JobDetailsRecord_File> {
  /**
   * Column handle for the File id, typed Long to match the value that loadFromCursor reads back
   * with getLong.
   */
  public static final b_2<Long> file_id = new b_2<>(JobDetailsRecord_File.class, "file_id");

  public static final b_2<String> jobDetailsRecord_pk = new b_2<>(JobDetailsRecord_File.class, "jobDetailsRecord_pk");

  /**
   * Kept in the same order as the columns in the INSERT and UPDATE statement strings.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{file_id,jobDetailsRecord_pk};

  @Override
  public final b_2 getProperty(String name) {
    // column names are compared in their backtick-quoted form
    final String quoted = QueryBuilder.n(name);
    // Any other name falls to the default branch and throws, including part_id, which belongs to
    // the sibling Part table.
    switch (quoted) {
      case "`file_id`": {
        return file_id;
      }
      case "`jobDetailsRecord_pk`": {
        return jobDetailsRecord_pk;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public JobDetailsRecord_File_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`JobDetailsRecord_File`";
  }

  @Override
  public final void bindToInsertStatement(g_2 sqLiteStatement,
      JobDetailsRecord_File model, int start) {
    // The start offset lets these two values follow other parameters; with start 0 they fill
    // placeholders 1 and 2 of the INSERT string. A null reference takes the other call at the same
    // index, so the slot is still filled.
    if (model.file != null) {
      sqLiteStatement.i(start + 1, model.file.getId());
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
      JobDetailsRecord_File model) {
    // first the SET values, then the same key for the WHERE clause
    if (model.file != null) {
      sqLiteStatement.i(1, model.file.getId());
    } else {
      sqLiteStatement.j(1);
    }
    if (model.jobDetailsRecord != null) {
      sqLiteStatement.h(2, model.jobDetailsRecord.pk);
    } else {
      sqLiteStatement.j(2);
    }
    // Placeholders 3 and 4 hold the WHERE key. Because they get the same values as 1 and 2, the
    // row matched is the one whose key equals the model's current references.
    if (model.file != null) {
      sqLiteStatement.i(3, model.file.getId());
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
      JobDetailsRecord_File model) {
    // Indexes 1 and 2 follow the order of the two placeholders in the DELETE string, file_id
    // first.
    if (model.file != null) {
      sqLiteStatement.i(1, model.file.getId());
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
  public final void bindToInsertValues(ContentValues values, JobDetailsRecord_File model) {
    // Keys keep their backticks to match the quoted column names used elsewhere, and a missing
    // reference is written as SQL NULL with putNull.
    if (model.file != null) {
      values.put("`file_id`", model.file.getId());
    } else {
      values.putNull("`file_id`");
    }
    if (model.jobDetailsRecord != null) {
      values.put("`jobDetailsRecord_pk`", model.jobDetailsRecord.pk);
    } else {
      values.putNull("`jobDetailsRecord_pk`");
    }
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key allows one row per pairing of a file and a record. The referenced
    // table names are looked up through FlowManager when the string is built, not written in.
    return "CREATE TABLE IF NOT EXISTS `JobDetailsRecord_File`(`file_id` INTEGER, `jobDetailsRecord_pk` TEXT, PRIMARY KEY(`file_id`, `jobDetailsRecord_pk`), FOREIGN KEY(`file_id`) REFERENCES "+ FlowManager.getTableName(File.class)+ "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`jobDetailsRecord_pk`) REFERENCES "+ FlowManager.getTableName(JobDetailsRecord.class)+ "(`pk`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final boolean exists(JobDetailsRecord_File model, i_2 databaseWrapper) {
    // Reuses the key condition from getPrimaryConditionClause, so a model whose references are
    // null is matched by the null-based conditions built there.
    return SQLite.d().d(JobDetailsRecord_File.class).y(getPrimaryConditionClause(model)).j(databaseWrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(JobDetailsRecord_File model) {
    // Both conditions go into one clause, file_id first. When a reference is null, its condition
    // is built from a typed null instead of an id.
    m_2 clause = m_2.s();
    if (model.file != null) {
      clause.q(file_id.d(model.file.getId()));
    } else {
      clause.q(file_id.b((Long)null));
    }

    if (model.jobDetailsRecord != null) {
      clause.q(jobDetailsRecord_pk.d(model.jobDetailsRecord.pk));
    } else {
      clause.q(jobDetailsRecord_pk.b((String)null));
    }

    return clause;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, JobDetailsRecord_File model) {
    int indexfile_id  = cursor.getColumnIndex("file_id");
    // An index of -1, treated as a missing column, or a NULL value leaves the field null.
    // Otherwise the field is set to the result of a query on the File table, built from
    // FileAdapter.idProperty and the stored long.
    if(indexfile_id != -1 && !cursor.isNull(indexfile_id)) {
      model.file = SQLite.c().
      d(File.class).y()  .v(FileAdapter.idProperty.d(cursor.getLong(indexfile_id))).u();
    } else {
      model.file = null;
    }

    int indexjobDetailsRecord_pk  = cursor.getColumnIndex("jobDetailsRecord_pk");
    // Follows the same pattern for the record, building the query from JobDetailsRecord_Table.pk
    // and the stored text.
    if(indexjobDetailsRecord_pk != -1 && !cursor.isNull(indexjobDetailsRecord_pk)) {
      model.jobDetailsRecord = SQLite.c().
      d(JobDetailsRecord.class).y()  .v(JobDetailsRecord_Table.pk.d(cursor.getString(indexjobDetailsRecord_pk))).u();
    } else {
      model.jobDetailsRecord = null;
    }

  }

  @Override
  public final void saveForeignKeys(JobDetailsRecord_File model,
      i_2 databaseWrapper) {
    // Each non-null reference is saved through the same wrapper, file before record, so the rows
    // that the foreign keys point to are written as well.
    if (model.file != null) {
      model.file.save(databaseWrapper);
    }
    if (model.jobDetailsRecord != null) {
      model.jobDetailsRecord.save(databaseWrapper);
    }
  }

  @Override
  public final JobDetailsRecord_File newInstance() {
    return new JobDetailsRecord_File();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `JobDetailsRecord_File`(`file_id`,`jobDetailsRecord_pk`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // bindToUpdateStatement fills the four placeholders in this order: the two SET values, then
    // the two WHERE values.
    return "UPDATE `JobDetailsRecord_File` SET `file_id`=?,`jobDetailsRecord_pk`=? WHERE `file_id`=? AND `jobDetailsRecord_pk`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobDetailsRecord_File` WHERE `file_id`=? AND `jobDetailsRecord_pk`=?";
  }

  @Override
  public final Class<JobDetailsRecord_File> getModelClass() {
    return JobDetailsRecord_File.class;
  }
}
