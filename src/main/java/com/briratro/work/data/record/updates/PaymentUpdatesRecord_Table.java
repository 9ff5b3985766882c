/*
 * Maps PaymentUpdatesRecord objects to the `PaymentUpdatesRecord` SQLite table, keyed by the
 * autoincrement rowId column. The constructor takes the Date and BigDecimal converters from the
 * DatabaseHolder, and the bind and load methods use them for the dateTime and amount columns. The
 * static amount and dateTime column properties reach those instance-held converters through the
 * two static getters at the end of the class. Inserts leave rowId out so SQLite assigns it;
 * updates, deletes, exists and the primary condition clause all select by rowId.
 */
package com.briratro.work.data.record.updates;

import android.content.ContentValues;

import cc.m_2;

import com.briratro.work.data.record.converter.BigDecimalDBFlowConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.a_2;
import query.field.b_2;
import query.field.c_2;
import query.field.d_2;

import ic.i_2;
import ic.j_2;

import java.math.BigDecimal;
import java.util.Date;

import yb.e_2;
import yb.g_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class PaymentUpdatesRecord_Table extends ModelAdapter<PaymentUpdatesRecord> {
  public static final b_2<Integer> rowId = new b_2<Integer>(PaymentUpdatesRecord.class, "rowId");

  public static final b_2<String> jobPk = new b_2<String>(PaymentUpdatesRecord.class, "jobPk");

  public static final b_2<Integer> paymentTypeId = new b_2<Integer>(PaymentUpdatesRecord.class, "paymentTypeId");

  /**
   * The amount column is stored as TEXT. The callback casts the result of FlowManager.f(dbClass)
   * to this adapter type and returns its BigDecimal converter, which a static field can't reach
   * directly. The cast fails if that result is another type.
   */
  public static final c_2<String, BigDecimal> amount = new c_2<String, BigDecimal>(PaymentUpdatesRecord.class, "amount", true,
      new c_2.a_2() {
    @Override
    public g_2 getTypeConverter(Class<?> dbClass) {
      return PaymentUpdatesRecord_Table.getBigDecimalConverter((PaymentUpdatesRecord_Table)FlowManager.f(dbClass));
    }
  });

  public static final b_2<String> referenceNumber = new b_2<String>(PaymentUpdatesRecord.class, "referenceNumber");

  public static final b_2<String> notes = new b_2<String>(PaymentUpdatesRecord.class, "notes");

  /**
   * Same route as amount, but returns the Date converter; dateTime is stored as an INTEGER column.
   */
  public static final c_2<Long, Date> dateTime = new c_2<Long, Date>(PaymentUpdatesRecord.class, "dateTime", true,
      new c_2.a_2() {
    @Override
    public g_2 getTypeConverter(Class<?> dbClass) {
      return PaymentUpdatesRecord_Table.getDateConverter((PaymentUpdatesRecord_Table)FlowManager.f(dbClass));
    }
  });

  public static final d_2<String, UpdateSyncStatus> syncStatus = new d_2<String, UpdateSyncStatus>(PaymentUpdatesRecord.class, "syncStatus");

  public static final b_2<Long> lastUpdate = new b_2<Long>(PaymentUpdatesRecord.class, "lastUpdate");

  /**
   * The entries follow the column order of getCreationQuery, with rowId first.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[] {rowId, jobPk, paymentTypeId, amount, referenceNumber, notes, dateTime, syncStatus, lastUpdate};

  private final e_2 global_typeConverterDateConverter;

  private final BigDecimalDBFlowConverter global_typeConverterBigDecimalDBFlowConverter;

  /**
   * Both converters are looked up by model class and cast. If the holder returns a converter of
   * another type, construction fails with a ClassCastException.
   */
  public PaymentUpdatesRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (e_2)holder.getTypeConverterForClass(Date.class);
    global_typeConverterBigDecimalDBFlowConverter = (BigDecimalDBFlowConverter)holder.getTypeConverterForClass(BigDecimal.class);
  }

  @Override
  public final Class<PaymentUpdatesRecord> getModelClass() {
    return PaymentUpdatesRecord .class;
  }

  @Override
  public final String getTableName() {
    return "`PaymentUpdatesRecord`";
  }

  @Override
  public final b_2 getProperty(String name) {
    final String quoted = QueryBuilder.n(name);
    // The cases only match backtick-wrapped names, so the lookup depends on QueryBuilder.n
    // producing that form. Any other name throws.
    switch (quoted) {
      case "`rowId`": {
        return rowId;
      }
      case "`jobPk`": {
        return jobPk;
      }
      case "`paymentTypeId`": {
        return paymentTypeId;
      }
      case "`amount`": {
        return amount;
      }
      case "`referenceNumber`": {
        return referenceNumber;
      }
      case "`notes`": {
        return notes;
      }
      case "`dateTime`": {
        return dateTime;
      }
      case "`syncStatus`": {
        return syncStatus;
      }
      case "`lastUpdate`": {
        return lastUpdate;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PaymentUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobPk` TEXT, `paymentTypeId` INTEGER, `amount` TEXT, `referenceNumber` TEXT, `notes` TEXT, `dateTime` INTEGER, `syncStatus` TEXT, `lastUpdate` INTEGER)";
  }

  @Override
  public final void updateAutoIncrement(PaymentUpdatesRecord model, Number id) {
    // The id is narrowed with intValue, so an id beyond the int range would wrap.
    model.setRowId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(PaymentUpdatesRecord model) {
    return model.getRowId();
  }

  @Override
  public final String getInsertStatementQuery() {
    // rowId is left out so SQLite assigns it. The eight placeholders line up with positions start
    // + 1 to start + 8 in bindToInsertStatement.
    return "INSERT INTO `PaymentUpdatesRecord`(`jobPk`,`paymentTypeId`,`amount`,`referenceNumber`,`notes`,`dateTime`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This statement includes rowId, giving nine placeholders. bindToStatement fills rowId at
    // position 1 and then calls bindToInsertStatement with start 1, so jobPk lands at 2 and
    // lastUpdate at 9.
    return "INSERT INTO `PaymentUpdatesRecord`(`rowId`,`jobPk`,`paymentTypeId`,`amount`,`referenceNumber`,`notes`,`dateTime`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Positions 1 to 9 set every column, including rowId. Position 10 is the WHERE rowId, which
    // bindToUpdateStatement fills with the same model rowId.
    return "UPDATE `PaymentUpdatesRecord` SET `rowId`=?,`jobPk`=?,`paymentTypeId`=?,`amount`=?,`referenceNumber`=?,`notes`=?,`dateTime`=?,`syncStatus`=?,`lastUpdate`=? WHERE `rowId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PaymentUpdatesRecord` WHERE `rowId`=?";
  }

  @Override
  public final gc.c_2<PaymentUpdatesRecord> createSingleModelSaver() {
    return new gc.a_2<PaymentUpdatesRecord>();
  }

  @Override
  public final void bindToInsertStatement(ic.g_2 statement, PaymentUpdatesRecord model,
      int start) {
    // A null jobPk, referenceNumber or notes is written as an empty string, so reading the row
    // back never restores null for these three columns. Amount, dateTime and syncStatus keep null
    // as null.
    if (model.getJobPk() != null) {
      statement.b( start + 1, model.getJobPk());
    } else {
      statement.b( start + 1,"");
    }
    statement.f( start + 2, model.getPaymentTypeId());
    statement.h( start + 3, model.getAmount() != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.getAmount()) : null);
    if (model.getReferenceNumber() != null) {
      statement.b( start + 4, model.getReferenceNumber());
    } else {
      statement.b( start + 4,"");
    }
    if (model.getNotes() != null) {
      statement.b( start + 5, model.getNotes());
    } else {
      statement.b( start + 5,"");
    }
    statement.i( start + 6, model.getDateTime() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTime()) : null);
    // The enum is stored by constant name, for example SYNCED as "SYNCED". Renaming a constant
    // makes older rows unreadable into it; loadFromCursor then sets the status to null.
    statement.h( start + 7, model.getUpdateSyncStatus() != null ? model.getUpdateSyncStatus().name() : null);
    statement.f( start + 8, model.getLastUpdate());
  }

  @Override
  public final void bindToUpdateStatement(ic.g_2 statement, PaymentUpdatesRecord model) {
    // The order must match getUpdateStatementQuery: rowId at 1, the eight data columns at 2 to 9,
    // and rowId again at 10 for the WHERE clause.
    statement.f( 1, model.getRowId());
    if (model.getJobPk() != null) {
      statement.b( 2, model.getJobPk());
    } else {
      statement.b( 2,"");
    }
    statement.f( 3, model.getPaymentTypeId());
    statement.h( 4, model.getAmount() != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.getAmount()) : null);
    if (model.getReferenceNumber() != null) {
      statement.b( 5, model.getReferenceNumber());
    } else {
      statement.b( 5,"");
    }
    if (model.getNotes() != null) {
      statement.b( 6, model.getNotes());
    } else {
      statement.b( 6,"");
    }
    statement.i( 7, model.getDateTime() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTime()) : null);
    statement.h( 8, model.getUpdateSyncStatus() != null ? model.getUpdateSyncStatus().name() : null);
    statement.f( 9, model.getLastUpdate());
    statement.f( 10, model.getRowId());
  }

  @Override
  public final void bindToDeleteStatement(ic.g_2 statement,
      PaymentUpdatesRecord model) {
    statement.f( 1, model.getRowId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, PaymentUpdatesRecord model) {
    // rowId is added first, then the same values an insert would carry, under backtick-quoted
    // keys.
    contentValues.put("`rowId`", model.getRowId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PaymentUpdatesRecord model) {
    // This follows the same rules as the statement binds: empty strings replace null text fields,
    // and the converters are applied only to non-null amount and dateTime.
    values.put("`jobPk`", model.getJobPk() != null ? model.getJobPk() : "");
    values.put("`paymentTypeId`", model.getPaymentTypeId());
    values.put("`amount`", model.getAmount() != null ? global_typeConverterBigDecimalDBFlowConverter.getDBValue(model.getAmount()) : null);
    values.put("`referenceNumber`", model.getReferenceNumber() != null ? model.getReferenceNumber() : "");
    values.put("`notes`", model.getNotes() != null ? model.getNotes() : "");
    values.put("`dateTime`", model.getDateTime() != null ? global_typeConverterDateConverter.getDBValue(model.getDateTime()) : null);
    values.put("`syncStatus`", model.getUpdateSyncStatus() != null ? model.getUpdateSyncStatus().name() : null);
    values.put("`lastUpdate`", model.getLastUpdate());
  }

  @Override
  public final void bindToStatement(ic.g_2 statement, PaymentUpdatesRecord model) {
    statement.f( 1, model.getRowId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, PaymentUpdatesRecord model) {
    model.setRowId(cursor.N("rowId"));
    model.setJobPk(cursor.l0("jobPk", ""));
    model.setPaymentTypeId(cursor.N("paymentTypeId"));
    int index_amount = cursor.getColumnIndex("amount");
    // Amount and dateTime are set only when the column exists in the cursor and is not NULL.
    // Otherwise the model keeps whatever value it already had.
    if (index_amount != -1 && !cursor.isNull(index_amount)) {
      model.setAmount(global_typeConverterBigDecimalDBFlowConverter.getModelValue(cursor.getString(index_amount)));
    }
    model.setReferenceNumber(cursor.l0("referenceNumber", ""));
    model.setNotes(cursor.l0("notes", ""));
    int index_dateTime = cursor.getColumnIndex("dateTime");
    if (index_dateTime != -1 && !cursor.isNull(index_dateTime)) {
      model.setDateTime(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_dateTime)));
    }
    int index_syncStatus = cursor.getColumnIndex("syncStatus");
    // syncStatus is always assigned. A missing column, a NULL, or a name that matches no constant
    // all give null.
    if (index_syncStatus != -1 && !cursor.isNull(index_syncStatus)) {
      try {
        model.setUpdateSyncStatus(UpdateSyncStatus.valueOf(cursor.getString(index_syncStatus)));
      } catch(IllegalArgumentException e) {
        model.setUpdateSyncStatus(null);
      }
    } else {
      model.setUpdateSyncStatus(null);
    }
    model.setLastUpdate(cursor.f0("lastUpdate"));
  }

  @Override
  public final boolean exists(PaymentUpdatesRecord model, i_2 wrapper) {
    // A rowId of zero or below returns false without running a query, because no saved row can
    // have it. Otherwise existence is decided by querying with the primary condition clause.
    return model.getRowId() > 0 && SQLite.d()
    .d(PaymentUpdatesRecord.class).y(getPrimaryConditionClause(model)).j(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(PaymentUpdatesRecord model) {
    // The clause is built from the rowId column property and the model's rowId. exists uses it to
    // find the row.
    m_2 clause = m_2.s();
    clause.q(rowId.d(model.getRowId()));
    return clause;
  }

  @Override
  public final PaymentUpdatesRecord newInstance() {
    return new PaymentUpdatesRecord();
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * This static accessor, like getDateConverter below, exists for the anonymous callbacks on the
   * amount and dateTime properties.
   */
  static BigDecimalDBFlowConverter getBigDecimalConverter(PaymentUpdatesRecord_Table adapter) {
    return adapter.global_typeConverterBigDecimalDBFlowConverter;
  }

static e_2 getDateConverter(PaymentUpdatesRecord_Table adapter) {
    return adapter.global_typeConverterDateConverter;
  }
}
