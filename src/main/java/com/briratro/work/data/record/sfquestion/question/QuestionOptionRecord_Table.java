/*
 * Maps QuestionOptionRecord objects to and from the QuestionOptionRecord SQLite table through the
 * ModelAdapter contract. Static column properties describe the five columns. The bind methods copy
 * model fields into statement slots or ContentValues in the same column order as the SQL strings
 * below, and loadFromCursor copies a row back into a model. Id is an autoincrement primary key:
 * plain inserts leave it out for the database to assign, while compiled inserts, updates, deletes
 * and exists use it explicitly. Subquestion id lists are stored as text through the
 * LongListConverter instance held by this adapter.
 */
package com.briratro.work.data.record.sfquestion.question;

import android.content.ContentValues;

import app.db.LongListConverter;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;
import query.field.c_2;

import ic.i_2;
import ic.j_2;

import java.util.List;

import yb.g_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class QuestionOptionRecord_Table extends ModelAdapter<QuestionOptionRecord> {
  public static final b_2<Long> id = new b_2<Long>(QuestionOptionRecord.class, "id");

  public static final b_2<Long> option_id = new b_2<Long>(QuestionOptionRecord.class, "option_id");

  public static final b_2<String> value = new b_2<String>(QuestionOptionRecord.class, "value");

  public static final b_2<Long> question_id = new b_2<Long>(QuestionOptionRecord.class, "question_id");

  /**
   * The converter is resolved only when it is requested, from the object returned for the model
   * class and cast to this adapter type, so the column property uses that adapter's own converter
   * instead of holding one.
   */
  public static final c_2<String, List<Long>> subquestion_ids = new c_2<String, List<Long>>(QuestionOptionRecord.class, "subquestion_ids",true, new c_2.a_2() {
    @Override
    public g_2 getTypeConverter(Class<?> modelClass) {
      QuestionOptionRecord_Table adapter = (QuestionOptionRecord_Table)FlowManager.f(modelClass);
      return getLongListTypeConverter(adapter);
    }
  });


  /**
   * Order matches the column order of the CREATE and compiled INSERT statements below; keep them
   * in step when adding a column.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,option_id,value,question_id,subquestion_ids};

  /**
   * One instance per adapter, used by every bind method and by loadFromCursor to turn the
   * subquestion id list into stored text and back.
   */
  private final LongListConverter longListConverter = new LongListConverter();

  @Override
  public final gc.c_2<QuestionOptionRecord> createSingleModelSaver(){
    return new gc.a_2<QuestionOptionRecord>();
  }

  @Override
  public final Class<QuestionOptionRecord> getModelClass() {
    return QuestionOptionRecord.class;
  }

  @Override
  public final a_2[] getAllColumnProperties(){
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final b_2 getProperty(String name) {
    // Cases compare against the backtick-quoted column name built from the input; a name outside
    // these five throws IllegalArgumentException.
    String sanitizedName = QueryBuilder.n(name);
    switch (sanitizedName) {
      case "`id`": {
        return id;
      }
      case "`option_id`": {
        return option_id;
      }
      case "`value`": {
        return value;
      }
      case "`question_id`": {
        return question_id;
      }
      case "`subquestion_ids`": {
        return subquestion_ids;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public QuestionOptionRecord_Table(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToStatement(ic.g_2 sqLiteStatement,
      QuestionOptionRecord model) {
    // Compiled insert layout: id fills slot 1, then the insert binder is offset by 1, so
    // option_id, value, question_id and subquestion_ids fill slots 2 to 5, matching
    // getCompiledStatementQuery.
    sqLiteStatement.f(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model,1);
  }

  @Override
  public final void bindToUpdateStatement(ic.g_2 sqLiteStatement,
      QuestionOptionRecord model) {
    // Slots 1 to 5 follow the SET list of getUpdateStatementQuery; slot 6 repeats the id for the
    // WHERE clause, so the row is matched by the model's current id.
    sqLiteStatement.f(1, model.getId());
    sqLiteStatement.f(2, model.getOptionId());
    if (model.getValue() != null) {
      sqLiteStatement.b(3, model.getValue());
    } else {
      // A null value is stored as an empty string, not SQL NULL, and loadFromCursor also reads it
      // back with an empty fallback, so null and empty are not told apart after a round trip.
      sqLiteStatement.b(3, "");
    }
    sqLiteStatement.f(4, model.getQuestionId());
    // Unlike value, a null list is written as NULL rather than replaced by a default.
    sqLiteStatement.h(5, model.getSubQuestionIds() != null ? longListConverter.getDBValue(model.getSubQuestionIds()) : null);
    sqLiteStatement.f(6, model.getId());
  }

  @Override
  public final void bindToInsertStatement(ic.g_2 sqLiteStatement,
      QuestionOptionRecord model, int start) {
    // With a start of 0 these are slots 1 to 4, the four placeholders of getInsertStatementQuery;
    // bindToStatement passes 1 to make room for id.
    sqLiteStatement.f(start + 1, model.getOptionId());
    if (model.getValue() != null) {
      sqLiteStatement.b(start + 2, model.getValue());
    } else {
      sqLiteStatement.b(start + 2, "");
    }
    sqLiteStatement.f(start + 3, model.getQuestionId());
    sqLiteStatement.h(start + 4, model.getSubQuestionIds() != null ? longListConverter.getDBValue(model.getSubQuestionIds()) : null);
  }

  @Override
  public final void bindToDeleteStatement(ic.g_2 sqLiteStatement,
      QuestionOptionRecord model) {
    sqLiteStatement.f(1, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      QuestionOptionRecord model) {
    // Id is put first, then the shared insert values, so both paths write the same four non-id
    // keys.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      QuestionOptionRecord model) {
    values.put("`option_id`", model.getOptionId());
    if (model.getValue() != null) {
      values.put("`value`", model.getValue());
    } else {
      values.put("`value`", "");
    }
    values.put("`question_id`", model.getQuestionId());
    values.put("`subquestion_ids`", model.getSubQuestionIds() != null ? longListConverter.getDBValue(model.getSubQuestionIds()) : null);
  }

  @Override
  public final void updateAutoIncrement(QuestionOptionRecord model, Number id) {
    // Receives the row id assigned by the database after an insert and narrows it to long.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(QuestionOptionRecord model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final boolean exists(QuestionOptionRecord model, i_2 wrapper) {
    // An id of zero or below counts as not yet stored and returns false without querying;
    // otherwise a select on the primary key clause decides.
    return model.getId() > 0 && SQLite.d().d(QuestionOptionRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, QuestionOptionRecord model) {
    model.setId(cursor.f0("id"));
    model.setOptionId(cursor.f0("option_id"));
    model.setValue(cursor.l0("value",""));
    model.setQuestionId(cursor.f0("question_id"));
    // A missing column or NULL leaves subQuestionIds untouched, so a reused model keeps the list
    // it already had.
    int index_questionIds = cursor.getColumnIndex("subquestion_ids");
    if(index_questionIds != -1 && !cursor.isNull(index_questionIds)) {
      model.setSubQuestionIds(longListConverter.getModelValue(cursor.getString(index_questionIds)));
    }
  }

  @Override
  public final m_2 getPrimaryConditionClause(QuestionOptionRecord model) {
    // Matches on id alone, the same key the update and delete statements use.
    m_2 clause = m_2.s();
    clause.q(id.d(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again on an existing table harmless.
    return "CREATE TABLE IF NOT EXISTS `QuestionOptionRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `option_id` INTEGER, `value` TEXT, `question_id` INTEGER, `subquestion_ids` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `QuestionOptionRecord`(`option_id`,`value`,`question_id`,`subquestion_ids`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuestionOptionRecord`(`id`,`option_id`,`value`,`question_id`,`subquestion_ids`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QuestionOptionRecord` SET `id`=?,`option_id`=?,`value`=?,`question_id`=?,`subquestion_ids`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionOptionRecord` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`QuestionOptionRecord`";
  }

  @Override
  public final QuestionOptionRecord newInstance() {
    return new QuestionOptionRecord();
  }

  // Lets the subquestion_ids column reach the adapter's converter instance
  static LongListConverter getLongListTypeConverter(QuestionOptionRecord_Table tableClass) {
      return tableClass.longListConverter;
  }
}
