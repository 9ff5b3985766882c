/*
 * Maps AnswerOptionRecord objects to the `AnswerOptionRecord` SQLite table, which has an
 * auto-increment `id` key and two integer columns, `answer_id` and `option_id`. The static column
 * properties let queries name columns, and getProperty maps a name back to one of them. The
 * binding methods fill SQL parameters or ContentValues in the exact column order of the query
 * strings at the end of the class, so the two must change together. The database assigns the id on
 * insert, and updateAutoIncrement writes it back to the model; exists, delete and update all key
 * on that id.
 */
package com.briratro.work.data.record.sfquestion.answer;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import cc.m_2;

import com.raizlabs.android.dbflow.structure.f_2;

import query.field.a_2;
import query.field.b_2;

import ic.g_2;
import ic.i_2;
import ic.j_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class AnswerOptionRecord_Table extends f_2<AnswerOptionRecord> {
  public static final b_2<Long> id = new b_2<Long>(AnswerOptionRecord.class, "id");

  public static final b_2<Long> answer_id = new b_2<Long>(AnswerOptionRecord.class, "answer_id");

  public static final b_2<Long> option_id = new b_2<Long>(AnswerOptionRecord.class, "option_id");

  /**
   * Lists all three columns in table order; getAllColumnProperties returns this same array, so a
   * change made through one caller is seen by every other.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,answer_id,option_id};

  @Override
  public final b_2 getProperty(String name) {
    final String nameIdentifier = QueryBuilder.n(name);
    // Only backtick-quoted names match the cases, so the normalized name must come out in that
    // form; any other column name throws IllegalArgumentException.
    switch (nameIdentifier) {
      case "`id`": {
        return id;
      }
      case "`answer_id`": {
        return answer_id;
      }
      case "`option_id`": {
        return option_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Writes the key as well, unlike bindToInsertValues, which leaves `id` out so the database can
   * assign it.
   */
  public final void bindToContentValues(ContentValues values, AnswerOptionRecord model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  public final void bindToDeleteStatement(g_2 statement, AnswerOptionRecord model) {
    statement.f(1, model.getId());
  }

  /**
   * Puts answer_id at start+1 and option_id at start+2: start 0 fits the two-parameter insert
   * query, and start 1 shifts them to 2 and 3, behind the id in the compiled query.
   */
  public final void bindToInsertStatement(g_2 statement, AnswerOptionRecord model,
      int start) {
    statement.f(1 + start, model.getAnswerId());
    statement.f(2 + start, model.getOptionId());
  }

  public final void bindToInsertValues(ContentValues values, AnswerOptionRecord model) {
    values.put("`answer_id`", model.getAnswerId());
    values.put("`option_id`", model.getOptionId());
  }

  public final void bindToStatement(g_2 statement, AnswerOptionRecord model) {
    statement.f(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Positions 1 to 3 fill the SET list and position 4 fills the WHERE clause; both carry the
   * current id, so the key is rewritten with its own value.
   */
  public final void bindToUpdateStatement(g_2 statement, AnswerOptionRecord model) {
    statement.f(1, model.getId());
    statement.f(2, model.getAnswerId());
    statement.f(3, model.getOptionId());
    statement.f(4, model.getId());
  }

  public final boolean exists(AnswerOptionRecord model, i_2 wrapper) {
    // SQLite AUTOINCREMENT keys are positive, so an id of 0 or less means the row was never
    // stored; the query is then skipped and false is returned.
    return model.getId() > 0 && SQLite.d().d(AnswerOptionRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  public final Number getAutoIncrementingId(AnswerOptionRecord model) {
    return model.getId();
  }

  public final m_2 getPrimaryConditionClause(AnswerOptionRecord model) {
    // The condition is built from the id column property and the model's id; exists passes it to
    // its lookup query.
    m_2 clause = m_2.s();
    clause.q(id.d(((long)model.getId())));
    return clause;
  }

  public final void loadFromCursor(j_2 cursor, AnswerOptionRecord model) {
    // Columns are read by bare name, without backticks.
    model.setId(cursor.f0("id"));
    model.setAnswerId(cursor.f0("answer_id"));
    model.setOptionId(cursor.f0("option_id"));
  }

  public final AnswerOptionRecord newInstance() {
    return new AnswerOptionRecord();
  }

  public final void updateAutoIncrement(AnswerOptionRecord model, Number number) {
    // longValue drops any fraction, so the model always holds a whole id.
    model.setId(number.longValue());
  }

  public AnswerOptionRecord_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final gc.c_2<AnswerOptionRecord> createSingleModelSaver() {
    return new gc.a_2<>();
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
    // Includes `id`, matching the three positions that bindToStatement fills.
    return "INSERT INTO `AnswerOptionRecord`(`id`,`answer_id`,`option_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AnswerOptionRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `answer_id` INTEGER, `option_id` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AnswerOptionRecord` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves `id` out so SQLite assigns it; bindToInsertStatement with start 0 fills its two
    // parameters.
    return "INSERT INTO `AnswerOptionRecord`(`answer_id`,`option_id`) VALUES (?,?)";
  }

  @Override
  public final Class<AnswerOptionRecord> getModelClass() {
    return AnswerOptionRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`AnswerOptionRecord`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AnswerOptionRecord` SET `id`=?,`answer_id`=?,`option_id`=? WHERE `id`=?";
  }
}
