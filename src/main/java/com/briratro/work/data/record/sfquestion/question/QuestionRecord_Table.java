/*
 * Maps QuestionRecord objects to and from the QuestionRecord SQLite table using the same
 * ModelAdapter pattern: nine column properties, bind methods that write fields in the column order
 * of the SQL strings, and loadFromCursor that reads a row back. Id is an autoincrement primary key
 * that plain inserts leave to the database and that compiled inserts, updates, deletes and exists
 * bind explicitly. The two enum columns are stored as their constant names and parsed back with
 * valueOf, the mandatory flag as 1 or 0, and a null title as an empty string.
 */
package com.briratro.work.data.record.sfquestion.question;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;
import query.field.d_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;

public final class QuestionRecord_Table extends ModelAdapter<QuestionRecord> {
  public static final b_2<Long> id = new b_2<Long>(QuestionRecord.class, "id");

  public static final b_2<Integer> display_order = new b_2<Integer>(QuestionRecord.class, "display_order");

  public static final b_2<Long> question_id = new b_2<Long>(QuestionRecord.class, "question_id");

  /**
   * Enum-backed columns hold the constant name as text, so renaming a QuestionGroup or
   * QuestionType constant means rows written with the old name no longer parse into it.
   */
  public static final d_2<String, QuestionGroup> question_group = new d_2<String, QuestionGroup>(QuestionRecord.class, "question_group");

  public static final b_2<String> title = new b_2<String>(QuestionRecord.class, "title");

  public static final b_2<Boolean> is_mandatory = new b_2<Boolean>(QuestionRecord.class, "is_mandatory");

  public static final d_2<String, QuestionType> question_type = new d_2<String, QuestionType>(QuestionRecord.class, "question_type");

  public static final b_2<Integer> job_type = new b_2<Integer>(QuestionRecord.class, "job_type");

  public static final b_2<Long> parent_id = new b_2<Long>(QuestionRecord.class, "parent_id");

  /**
   * Listed in the column order used by getCreationQuery and getCompiledStatementQuery.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,display_order,question_id,question_group,title,
      is_mandatory,question_type,job_type,parent_id};

  @Override
  public final gc.c_2<QuestionRecord> createSingleModelSaver(){
    return new gc.a_2<QuestionRecord>();
  }

  @Override
  public final Class<QuestionRecord> getModelClass() {
    return QuestionRecord.class;
  }

  @Override
  public final a_2[] getAllColumnProperties(){
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final b_2 getProperty(String name) {
    // Only the nine backtick-quoted names below are accepted; any other name throws
    // IllegalArgumentException.
    String sanitizedName = QueryBuilder.n(name);
    switch (sanitizedName) {
      case "`id`": {
        return id;
      }
      case "`display_order`": {
        return display_order;
      }
      case "`question_id`": {
        return question_id;
      }
      case "`question_group`": {
        return question_group;
      }
      case "`title`": {
        return title;
      }
      case "`is_mandatory`": {
        return is_mandatory;
      }
      case "`question_type`": {
        return question_type;
      }
      case "`job_type`": {
        return job_type;
      }
      case "`parent_id`": {
        return parent_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public QuestionRecord_Table(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToStatement(g_2 sqLiteStatement, QuestionRecord model) {
    // Id takes slot 1 and the insert binder is offset by 1, so the eight other columns fill slots
    // 2 to 9 of the compiled insert.
    sqLiteStatement.f(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model,1);
  }

  @Override
  public final void bindToUpdateStatement(g_2 sqLiteStatement,
      QuestionRecord model) {
    // Ten slots in all: 1 to 9 follow the SET list, and slot 10 is the id again for WHERE `id`=?.
    sqLiteStatement.f(1, model.getId());
    sqLiteStatement.f(2, model.getDisplayOrder());
    sqLiteStatement.f(3, model.getQuestionId());
    // A null group stays NULL in the column; otherwise the constant's name() is stored as text.
    sqLiteStatement.h(4, model.getQuestionGroup() != null ? model.getQuestionGroup().name() : null);
    if (model.getTitle() != null) {
      sqLiteStatement.b(5, model.getTitle());
    } else {
      sqLiteStatement.b(5, "");
    }
    // The boolean becomes 1 for true and 0 for false, matching the INTEGER column.
    sqLiteStatement.f(6, model.isMandatory() ?1:0);
    sqLiteStatement.h(7, model.getQuestionType() != null ? model.getQuestionType().name() : null);
    sqLiteStatement.f(8, model.getJobType());
    sqLiteStatement.i(9, model.getParentId());
    sqLiteStatement.f(10, model.getId());
  }

  @Override
  public final void bindToInsertStatement(g_2 sqLiteStatement, QuestionRecord model,
      int start) {
    // With a start of 0 these are slots 1 to 8, matching getInsertStatementQuery; bindToStatement
    // passes 1 to make room for id.
    sqLiteStatement.f(start + 1, model.getDisplayOrder());
    sqLiteStatement.f(start + 2, model.getQuestionId());
    sqLiteStatement.h(start + 3, model.getQuestionGroup() != null ? model.getQuestionGroup().name() : null);
    if (model.getTitle() != null) {
      sqLiteStatement.b(start + 4, model.getTitle());
    } else {
      // A null title is written as an empty string, and loadFromCursor falls back to empty as
      // well, so a null title reads back as empty.
      sqLiteStatement.b(start + 4, "");
    }
    sqLiteStatement.f(start + 5, model.isMandatory() ?1:0);
    sqLiteStatement.h(start + 6, model.getQuestionType() != null ? model.getQuestionType().name() : null);
    sqLiteStatement.f(start + 7, model.getJobType());
    sqLiteStatement.i(start + 8, model.getParentId());
  }

  @Override
  public final void bindToDeleteStatement(g_2 sqLiteStatement, QuestionRecord model) {
    sqLiteStatement.f(1, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, QuestionRecord model) {
    // Id first, then the eight shared insert keys.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QuestionRecord model) {
    values.put("`display_order`", model.getDisplayOrder());
    values.put("`question_id`", model.getQuestionId());
    values.put("`question_group`", model.getQuestionGroup() != null ? model.getQuestionGroup().name() : null);
    if (model.getTitle() != null) {
      values.put("`title`", model.getTitle());
    } else {
      values.put("`title`", "");
    }
    // Same 1 or 0 encoding as the statement binders.
    values.put("`is_mandatory`", model.isMandatory() ?1:0);
    values.put("`question_type`", model.getQuestionType() != null ? model.getQuestionType().name() : null);
    values.put("`job_type`", model.getJobType());
    values.put("`parent_id`", model.getParentId());
  }

  @Override
  public final void updateAutoIncrement(QuestionRecord model, Number id) {
    // Receives the row id assigned by the database after an insert and narrows it to long.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(QuestionRecord model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final boolean exists(QuestionRecord model, i_2 wrapper) {
    // Ids of 0 or less short-circuit to false with no query; positive ids are checked by selecting
    // on the id clause.
    return model.getId() > 0 && SQLite.d().d(QuestionRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, QuestionRecord model) {
    model.setId(cursor.f0("id"));
    model.setDisplayOrder(cursor.N("display_order"));
    model.setQuestionId(cursor.f0("question_id"));
    // A missing or NULL column leaves questionGroup as it already is on the model.
    int index_questionGroup = cursor.getColumnIndex("question_group");
    if(index_questionGroup != -1 && !cursor.isNull(index_questionGroup)) {
        try {
            model.setQuestionGroup(QuestionGroup.valueOf(cursor.getString(index_questionGroup)));
        } catch (IllegalArgumentException e) {
            // An unknown name makes valueOf throw IllegalArgumentException; the model then keeps
            // its current group instead of failing the whole load.
            model.setQuestionGroup(model.getQuestionGroup());
        }
    }
    model.setTitle(cursor.l0("title",""));
    int index_mandatory = cursor.getColumnIndex("is_mandatory");
    if(index_mandatory != -1 && !cursor.isNull(index_mandatory)) {
        // A present, non-NULL column is read into the flag; a missing column or NULL becomes
        // false, so the flag is never carried over from an earlier row.
        model.setMandatory(cursor.v(index_mandatory));
    }
    else {
        model.setMandatory(false);
    }
    int index_questionType = cursor.getColumnIndex("question_type");
    if(index_questionType != -1 && !cursor.isNull(index_questionType)) {
        try {
            model.setQuestionType(QuestionType.valueOf(cursor.getString(index_questionType)));
        } catch (IllegalArgumentException e) {
            // Same as the group: an unparseable name leaves the current question type in place.
            model.setQuestionType(model.getQuestionType());
        }
    }
    model.setJobType(cursor.N("job_type"));
    // Parent id is the one numeric field read with null passed as the fallback argument.
    model.setParentId(cursor.h0("parent_id",null));

  }

  @Override
  public final m_2 getPrimaryConditionClause(QuestionRecord model) {
    m_2 clause = m_2.s();
    // The update and delete statements also match on id alone.
    clause.q(id.d(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again on an existing table harmless.
    return "CREATE TABLE IF NOT EXISTS `QuestionRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `display_order` INTEGER, `question_id` INTEGER, `question_group` TEXT, `title` TEXT, `is_mandatory` INTEGER, `question_type` TEXT, `job_type` INTEGER, `parent_id` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `QuestionRecord`(`display_order`,`question_id`,`question_group`,`title`,`is_mandatory`,`question_type`,`job_type`,`parent_id`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuestionRecord`(`id`,`display_order`,`question_id`,`question_group`,`title`,`is_mandatory`,`question_type`,`job_type`,`parent_id`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QuestionRecord` SET `id`=?,`display_order`=?,`question_id`=?,`question_group`=?,`title`=?,`is_mandatory`=?,`question_type`=?,`job_type`=?,`parent_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionRecord` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`QuestionRecord`";
  }

  @Override
  public final QuestionRecord newInstance() {
    return new QuestionRecord();
  }
}
