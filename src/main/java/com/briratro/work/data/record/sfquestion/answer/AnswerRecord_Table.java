/*
 * Maps AnswerRecord objects to the `AnswerRecord` SQLite table: an auto-increment id, a text
 * work_pk, a question id, two enums stored by constant name, free text, and a date stored as an
 * integer through a Date type converter. The converter is fetched once in the constructor and kept
 * in a field. The static date_time property reaches it through getDateConverter on the adapter
 * obtained from FlowManager. Binding methods write columns in the order of the query strings below
 * and turn a null work_pk into an empty string; loadFromCursor reverses the mapping and tolerates
 * missing columns and unknown enum names.
 */
package com.briratro.work.data.record.sfquestion.answer;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.record.sfquestion.question.QuestionGroup;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.f_2;

import query.field.a_2;
import query.field.b_2;
import query.field.c_2;
import query.field.d_2;

import ic.i_2;
import ic.j_2;

import java.util.Date;

import yb.e_2;
import yb.g_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class AnswerRecord_Table extends f_2<AnswerRecord> {
  public static final b_2<Long> id = new b_2<Long>(AnswerRecord.class, "id");

  public static final b_2<String> work_pk = new b_2<String>(AnswerRecord.class, "work_pk");

  public static final b_2<Long> question_id = new b_2<Long>(AnswerRecord.class, "question_id");

  /**
   * Enum columns are stored as the constant's name string and read back with valueOf.
   */
  public static final d_2<String, QuestionGroup> question_group = new d_2<String, QuestionGroup>(AnswerRecord.class, "question_group");

  public static final d_2<String, AnswerType> answer_type = new d_2<String, AnswerType>(AnswerRecord.class, "answer_type");

  public static final b_2<String> text = new b_2<String>(AnswerRecord.class, "text");

  /**
   * The date is stored as a Long; the converter is looked up on the adapter instance when needed,
   * because this static field exists before any adapter is built.
   */
  public static final c_2<Long, Date> date_time = new c_2<Long, Date>(AnswerRecord.class, "date_time", true,
      new c_2.a_2(){

        @Override
        public g_2 getTypeConverter(Class<?> typeConverterClass) {
          return getDateConverter((AnswerRecord_Table)FlowManager.f(typeConverterClass));
        }
      });

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,work_pk,question_id,question_group,answer_type,text,date_time};

  /**
   * Date converter for every bind and load method; the constructor sets it once from the holder's
   * converter for Date.
   */
  private final e_2 global_typeConverterDateConverter;

  @Override
  public final b_2 getProperty(String name) {
    final String nameIdentifier = QueryBuilder.n(name);
    // Only backtick-quoted names match, so the normalized name must come out quoted; unknown names
    // throw IllegalArgumentException.
    switch (nameIdentifier) {
      case "`work_pk`": {
        return work_pk;
      }
      case "`text`": {
        return text;
      }
      case "`question_group`": {
        return question_group;
      }
      case "`id`": {
        return id;
      }
      case "`date_time`": {
        return date_time;
      }
      case "`answer_type`": {
        return answer_type;
      }
      case "`question_id`": {
        return question_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public final void bindToContentValues(ContentValues values, AnswerRecord model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  public final void bindToDeleteStatement(ic.g_2 statement, AnswerRecord model) {
    statement.f(1, model.getId());
  }

  public final void bindToInsertStatement(ic.g_2 statement, AnswerRecord model,
      int start) {
    // A null work_pk is stored as an empty string, never as SQL NULL; loadFromCursor also passes
    // "" when reading it back.
    if (model.getWorkPk() != null) {
      statement.b(1 + start, model.getWorkPk());
    } else {
      statement.b(1 + start, "");
    }
    statement.f(2 + start, model.getQuestionId());
    // Enums are written as name(), so a constant X becomes the text "X", and null stays null; rows
    // holding a name that no longer exists fall into loadFromCursor's catch branch.
    statement.h(3 + start, model.getQuestionGroup() != null ? model.getQuestionGroup().name() : null);
    statement.h(4 + start, model.getAnswerType() != null ? model.getAnswerType().name() : null);
    statement.h(5 + start, model.getText());
    // The converter is called only for a non-null date, so it never receives null on write.
    statement.i(6 + start, model.getDateTime() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTime()) : null);
  }

  public final void bindToInsertValues(ContentValues values, AnswerRecord model) {
    // Applies the same null-to-empty rule for work_pk as the statement binding, so ContentValues
    // writes and statement writes agree.
    values.put("`work_pk`", model.getWorkPk() != null ? model.getWorkPk() : "");
    values.put("`question_id`", model.getQuestionId());
    values.put("`question_group`", model.getQuestionGroup() != null ? model.getQuestionGroup().name() : null);
    values.put("`answer_type`", model.getAnswerType() != null ? model.getAnswerType().name() : null);
    values.put("`text`", model.getText());
    values.put("`date_time`", model.getDateTime() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTime()) : null);
  }

  public final void bindToStatement(ic.g_2 statement, AnswerRecord model) {
    // Id at position 1, then the six insert columns shifted by one, matching the seven parameters
    // of getCompiledStatementQuery.
    statement.f(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  public final void bindToUpdateStatement(ic.g_2 statement, AnswerRecord model) {
    // SET positions 1 to 7 mirror bindToInsertStatement with the id first, and position 8 is the
    // WHERE id; keep these in step with getUpdateStatementQuery.
    statement.f(1, model.getId());
    if (model.getWorkPk() != null) {
      statement.b(2, model.getWorkPk());
    } else {
      statement.b(2, "");
    }
    statement.f(3, model.getQuestionId());
    statement.h(4, model.getQuestionGroup() != null ? model.getQuestionGroup().name() : null);
    statement.h(5, model.getAnswerType() != null ? model.getAnswerType().name() : null);
    statement.h(6, model.getText());
    statement.i(7, model.getDateTime() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTime()) : null);
    statement.f(8, model.getId());
  }

  public final boolean exists(AnswerRecord model, i_2 wrapper) {
    // An id of 0 or less marks a row never stored, so false is returned without querying.
    return model.getId() > 0 && SQLite.d().d(AnswerRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  public final Number getAutoIncrementingId(AnswerRecord model) {
    return model.getId();
  }

  public final m_2 getPrimaryConditionClause(AnswerRecord model) {
    m_2 clause = m_2.s();
    clause.q(id.d(((long)model.getId())));
    return clause;
  }

  public final void loadFromCursor(j_2 cursor, AnswerRecord model) {
    model.setId(cursor.f0("id"));
    model.setWorkPk(cursor.l0("work_pk", ""));
    model.setQuestionId(cursor.f0("question_id"));
    // An index of -1 or a NULL value skips the assignment and leaves the model's current value in
    // place.
    int index_questionGroup = cursor.getColumnIndex("question_group");
    if (index_questionGroup != -1 && !cursor.isNull(index_questionGroup)) {
      try {
        model.setQuestionGroup(QuestionGroup.valueOf(cursor.getString(index_questionGroup)));
      } catch (IllegalArgumentException i) {
        model.setQuestionGroup(model.getQuestionGroup());
      }
    }
    int index_answerType = cursor.getColumnIndex("answer_type");
    if (index_answerType != -1 && !cursor.isNull(index_answerType)) {
      try {
        model.setAnswerType(AnswerType.valueOf(cursor.getString(index_answerType)));
      } catch (IllegalArgumentException i) {
        model.setAnswerType(model.getAnswerType());
      }
    }
    model.setText(cursor.k0("text"));
    // Unlike the enum columns, date_time is always assigned: a missing or NULL value passes null
    // to the converter, and the result depends on how the converter handles null.
    int index_dateTime = cursor.getColumnIndex("date_time");
    if (index_dateTime != -1 && !cursor.isNull(index_dateTime)) {
      model.setDateTime(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_dateTime))); 
    } else {
      model.setDateTime(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  public final AnswerRecord newInstance() {
    return new AnswerRecord();
  }

  public final void updateAutoIncrement(AnswerRecord model, Number number) {
    model.setId(number.longValue());
  }

  /**
   * Static access to the instance field, used by the date_time property's converter lookup.
   */
  static final e_2 getDateConverter(AnswerRecord_Table adapter) {
    return adapter.global_typeConverterDateConverter;
  }

  public AnswerRecord_Table(com.raizlabs.android.dbflow.config.d_2 holder, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
    // Casts the holder's Date converter to e_2, which throws ClassCastException if the types
    // differ; every bind and load method relies on this field.
    global_typeConverterDateConverter = (e_2)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final gc.c_2<AnswerRecord> createSingleModelSaver() {
    return  new gc.a_2<>();
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven parameters with the id first, matching bindToStatement.
    return "INSERT INTO `AnswerRecord`(`id`,`work_pk`,`question_id`,`question_group`,`answer_type`,`text`,`date_time`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // date_time is INTEGER because the converter stores dates as Long values; the enums and
    // work_pk are TEXT.
    return "CREATE TABLE IF NOT EXISTS `AnswerRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `work_pk` TEXT, `question_id` INTEGER, `question_group` TEXT, `answer_type` TEXT, `text` TEXT, `date_time` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AnswerRecord` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id` so SQLite assigns it; bindToInsertStatement with start 0 fills the six
    // parameters.
    return "INSERT INTO `AnswerRecord`(`work_pk`,`question_id`,`question_group`,`answer_type`,`text`,`date_time`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final Class<AnswerRecord> getModelClass() {
    return AnswerRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`AnswerRecord`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id appears in both SET and WHERE, matching positions 1 and 8 in bindToUpdateStatement.
    return "UPDATE `AnswerRecord` SET `id`=?,`work_pk`=?,`question_id`=?,`question_group`=?,`answer_type`=?,`text`=?,`date_time`=? WHERE `id`=?";
  }
}
