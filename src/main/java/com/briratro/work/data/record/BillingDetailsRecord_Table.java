/*
 * Maps BillingDetailsRecord to the SQLite table BillingDetailsRecord as a ModelAdapter. It
 * declares one static column property per field and supplies the create, insert, update and delete
 * SQL. It binds model fields to statement placeholders in column order and fills a model back from
 * a cursor row. Dates pass through a converter into INTEGER columns, and amounts through a
 * BigDecimal converter into TEXT. Both converters are fetched once in the constructor and kept per
 * adapter instance, and the static converter properties reach them through an adapter obtained
 * from FlowManager.f(modelClass).
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.record.converter.BigDecimalDBFlowConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;
import query.field.c_2;

import ic.i_2;
import ic.j_2;

import java.math.BigDecimal;
import java.util.Date;

import yb.e_2;
import yb.g_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class BillingDetailsRecord_Table extends ModelAdapter<BillingDetailsRecord> {
  public static final b_2<String> pk = new b_2<String>(BillingDetailsRecord.class, "pk");

  public static final b_2<Boolean> isInvoiced = new b_2<Boolean>(BillingDetailsRecord.class, "isInvoiced");

  /**
   * The callback casts the result of FlowManager.f(modelClass) to this adapter type and returns
   * its date converter. This is needed because the converter is an instance field while this
   * property is static. A result of any other type throws ClassCastException.
   */
  public static final c_2<Long, Date> invoiceDate = new c_2(BillingDetailsRecord.class, "invoiceDate", true,  new c_2.a_2() {
    @Override
    public g_2 getTypeConverter(Class<?> modelClass) {
      return getDateConverter(((BillingDetailsRecord_Table)FlowManager.f(modelClass)));
    }
  }
  );

  /**
   * Assigned once in the constructor from the holder's converter for Date. Its database values are
   * longs, as the Long type argument of the date properties and the INTEGER columns show.
   */
  private final e_2 global_typeConverterDateConverter;

  public static final c_2<Long, Date> dueDate = new c_2(BillingDetailsRecord.class, "dueDate", true,  new c_2.a_2() {
    @Override
    public g_2 getTypeConverter(Class<?> modelClass) {
      return getDateConverter(((BillingDetailsRecord_Table)FlowManager.f(modelClass)));
    }
  }
  );

  public static final b_2<String> invoiceNumber = new b_2<String>(BillingDetailsRecord.class, "invoiceNumber");

  /**
   * TEXT column whose converter is reached the same way the date properties reach theirs.
   */
  public static final c_2<String, BigDecimal> amountReceived = new c_2(BillingDetailsRecord.class, "amountReceived", true,  new c_2.a_2() {
    @Override
    public g_2 getTypeConverter(Class<?> modelClass) {
      return getBigDecimalConverter(((BillingDetailsRecord_Table)FlowManager.f(modelClass)));
    }
  }
  );

  private final BigDecimalDBFlowConverter global_typeConverterBigDecimalDBFlowConverter;

  public static final b_2<String> invoiceDescription = new b_2<String>(BillingDetailsRecord.class, "invoiceDescription");

  public static final b_2<Long> invoiceId = new b_2<Long>(BillingDetailsRecord.class, "invoiceId");

  public static final b_2<String> accountTypeName = new b_2<String>(BillingDetailsRecord.class, "accountTypeName");

  /**
   * The order here matches the column order of the INSERT and CREATE queries below, so keep all
   * three aligned when adding a column.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{pk,isInvoiced,invoiceDate,dueDate,invoiceNumber,amountReceived,invoiceDescription,invoiceId,accountTypeName};

  /**
   * Every case is a backtick-quoted column name, so the value returned by QueryBuilder.n must
   * carry backticks to match. Any name outside these nine, such as another table's column, throws
   * IllegalArgumentException.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    columnName = QueryBuilder.n(columnName);
    switch(columnName) {
      case "`pk`": {
        return pk;
      }
      case "`isInvoiced`": {
        return isInvoiced;
      }
      case "`invoiceDate`": {
        return invoiceDate;
      }
      case "`dueDate`": {
        return dueDate;
      }
      case "`invoiceNumber`": {
        return invoiceNumber;
      }
      case "`amountReceived`": {
        return amountReceived;
      }
      case "`invoiceDescription`": {
        return invoiceDescription;
      }
      case "`invoiceId`": {
        return invoiceId;
      }
      case "`accountTypeName`": {
        return accountTypeName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToDeleteStatement(ic.g_2 statement, BillingDetailsRecord model) {
    // Index 1 is the only placeholder in getDeleteStatementQuery, so the row to delete is chosen
    // by pk alone.
    statement.h(1, model.pk);
  }

  /**
   * Binds the nine columns at start+1 through start+9 in the order of getCompiledStatementQuery.
   * With start 0, isInvoiced goes to placeholder 2 as 1L for true or 0L for false. Null dates and
   * a null amount are bound as null without calling a converter, so the converters only ever see
   * non-null values here.
   */
  @Override
  public final void bindToInsertStatement(ic.g_2 statement, BillingDetailsRecord model,
      int start) {
    statement.h(start + 1, model.pk);
    statement.f(start + 2, model.isInvoiced ? 1L : 0L);
    Date v2 = model.invoiceDate;
    statement.i(start + 3, v2 != null ? global_typeConverterDateConverter.getDBValue(model.invoiceDate) : null);
    Date v3 = model.dueDate;
    statement.i(start + 4, v3 != null ? global_typeConverterDateConverter.getDBValue(model.dueDate) : null);
    statement.h(start + 5, model.invoiceNumber);
    BigDecimal v6 = model.amountReceived;
    statement.h(start + 6, v6 != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.amountReceived) : null);
    statement.h(start + 7, model.invoiceDescription);
    statement.i(start + 8, model.invoiceId);
    statement.h(start + 9, model.accountTypeName);
  }

  /**
   * Carries the same values as the insert statement, keyed by backtick-quoted column names, with
   * the boolean stored as int 1 or 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, BillingDetailsRecord model) {
    values.put("`pk`", model.pk);
    values.put("`isInvoiced`", model.isInvoiced ? 1 : 0);
    Date v2 = model.invoiceDate;
    values.put("`invoiceDate`", v2 != null ? global_typeConverterDateConverter.getDBValue(model.invoiceDate) : null);
    Date v3 = model.dueDate;
    values.put("`dueDate`", v3 != null ? global_typeConverterDateConverter.getDBValue(model.dueDate) : null);
    values.put("`invoiceNumber`", model.invoiceNumber);
    BigDecimal v6 = model.amountReceived;
    values.put("`amountReceived`", v6 != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.amountReceived) : null);
    values.put("`invoiceDescription`", model.invoiceDescription);
    values.put("`invoiceId`", model.invoiceId);
    values.put("`accountTypeName`", model.accountTypeName);
  }

  /**
   * There are ten placeholders: 1 to 9 fill the SET list and 10 fills the WHERE pk, and both pk
   * slots take model.pk. An update therefore finds the row by the key already in the model and
   * never moves a row to a different pk.
   */
  @Override
  public final void bindToUpdateStatement(ic.g_2 statement, BillingDetailsRecord model) {
    statement.h(1, model.pk);
    statement.f(2, model.isInvoiced ? 1L : 0L);
    Date v3 = model.invoiceDate;
    statement.i(3, v3 != null ? global_typeConverterDateConverter.getDBValue(model.invoiceDate) : null);
    Date v4 = model.dueDate;
    statement.i(4, v4 != null ? global_typeConverterDateConverter.getDBValue(model.dueDate) : null);
    statement.h(5, model.invoiceNumber);
    BigDecimal v7 = model.amountReceived;
    statement.h(6, v7 != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.amountReceived) : null);
    statement.h(7, model.invoiceDescription);
    statement.i(8, model.invoiceId);
    statement.h(9, model.accountTypeName);
    statement.h(10, model.pk);
  }

  /**
   * Uses getPrimaryConditionClause, so pk is the only field that decides existence.
   */
  @Override
  public final boolean exists(BillingDetailsRecord model, i_2 wrapper) {
    return SQLite.d()
    .d(BillingDetailsRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  /**
   * The clause is built from the pk property and model.pk only, and no other field enters it.
   */
  @Override
  public final m_2 getPrimaryConditionClause(BillingDetailsRecord model) {
    m_2 clause = m_2.s();
    clause.q(pk.d(model.pk));
    return clause;
  }

  /**
   * Nullable columns are read only when getColumnIndex is not -1 and isNull is false. Otherwise
   * isInvoiced falls back to false, while the dates and the amount pass null to their converters.
   * What a missing value becomes is therefore decided by getModelValue(null).
   */
  @Override
  public final void loadFromCursor(j_2 cursor, BillingDetailsRecord model) {
    model.pk = cursor.k0("pk");
    int index_isInvoiced = cursor.getColumnIndex("isInvoiced");
    if(index_isInvoiced != -1 && !cursor.isNull(index_isInvoiced)) {
      model.isInvoiced = cursor.v(index_isInvoiced);
    } else  {
      model.isInvoiced = false;
    }
    int index_invoiceDate = cursor.getColumnIndex("invoiceDate");
    if(index_invoiceDate != -1 && !cursor.isNull(index_invoiceDate)) {
      // Read as a long because invoiceDate is an INTEGER column.
      model.invoiceDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_invoiceDate));
    } else  {
      model.invoiceDate = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_dueDate = cursor.getColumnIndex("dueDate");
    if(index_dueDate != -1 && !cursor.isNull(index_dueDate)) {
      model.dueDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_dueDate));
    } else  {
      model.dueDate = global_typeConverterDateConverter.getModelValue(null);
    }
    model.invoiceNumber = cursor.k0("invoiceNumber");
    int index_amountReceived = cursor.getColumnIndex("amountReceived");
    if(index_amountReceived != -1 && !cursor.isNull(index_amountReceived)) {
      // Read as a string because amountReceived is a TEXT column.
      model.amountReceived = global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_amountReceived));
    } else  {
      model.amountReceived = global_typeConverterBigDecimalDBFlowConverter.getModelValue(null);
    }
    model.invoiceDescription = cursor.k0("invoiceDescription");
    model.invoiceId = cursor.h0("invoiceId", null);
    model.accountTypeName = cursor.k0("accountTypeName");
  }

  @Override
  public final BillingDetailsRecord newInstance() {
    return new BillingDetailsRecord();
  }

  static BigDecimalDBFlowConverter getBigDecimalConverter(
      BillingDetailsRecord_Table adapter) {
    return adapter.global_typeConverterBigDecimalDBFlowConverter;
  }

  static e_2 getDateConverter(BillingDetailsRecord_Table adapter) {
    return adapter.global_typeConverterDateConverter;
  }

  /**
   * The holder's converters are cast to the exact types this adapter uses. A holder that registers
   * another converter type for Date or BigDecimal throws ClassCastException here.
   */
  public BillingDetailsRecord_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (e_2)holder.getTypeConverterForClass(Date.class);
    global_typeConverterBigDecimalDBFlowConverter = (BigDecimalDBFlowConverter)holder.getTypeConverterForClass(BigDecimal.class);
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BillingDetailsRecord`(`pk`,`isInvoiced`,`invoiceDate`,`dueDate`,`invoiceNumber`,`amountReceived`,`invoiceDescription`,`invoiceId`,`accountTypeName`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // pk is a TEXT primary key with no autoincrement, so every key comes from the model. The dates
    // and invoiceId are stored as INTEGER and the amount as TEXT.
    return "CREATE TABLE IF NOT EXISTS `BillingDetailsRecord`(`pk` TEXT, `isInvoiced` INTEGER, `invoiceDate` INTEGER, `dueDate` INTEGER, `invoiceNumber` TEXT, `amountReceived` TEXT, `invoiceDescription` TEXT, `invoiceId` INTEGER, `accountTypeName` TEXT, PRIMARY KEY(`pk`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BillingDetailsRecord` WHERE `pk`=?";
  }

  @Override
  public final Class<BillingDetailsRecord> getModelClass() {
    return BillingDetailsRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`BillingDetailsRecord`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BillingDetailsRecord` SET `pk`=?,`isInvoiced`=?,`invoiceDate`=?,`dueDate`=?,`invoiceNumber`=?,`amountReceived`=?,`invoiceDescription`=?,`invoiceId`=?,`accountTypeName`=? WHERE `pk`=?";
  }
}
