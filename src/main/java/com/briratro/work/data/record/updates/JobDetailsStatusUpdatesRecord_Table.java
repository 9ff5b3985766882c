/*
 * Maps JobDetailsStatusUpdatesRecord objects to and from their SQLite table for DBFlow's
 * ModelAdapter. The static column properties describe the nine columns. The bind methods copy
 * model fields into ContentValues or into numbered statement placeholders that line up with the
 * SQL strings returned further down, and loadFromCursor copies a row back into a model. rowId is
 * the autoincrement key, so the insert paths leave it out while the compiled insert, update and
 * delete paths bind it. The Date field goes through the converter fetched in the constructor, and
 * both enum fields are stored by their constant names.
 */
package com.briratro.work.data.record.updates;

import android.content.ContentValues;

import cc.m_2;

import com.briratro.work.data.model.details.StatusEvent;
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

import java.util.Date;

import yb.e_2;
import yb.g_2;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class JobDetailsStatusUpdatesRecord_Table extends ModelAdapter<JobDetailsStatusUpdatesRecord> {
  /**
   * rowId is assigned by SQLite through AUTOINCREMENT and written back into the model by
   * updateAutoIncrement.
   */
  public static final b_2<Integer> rowId = new b_2<Integer>(JobDetailsStatusUpdatesRecord.class, "rowId");

  public static final b_2<String> jobPk = new b_2<String>(JobDetailsStatusUpdatesRecord.class, "jobPk");

  public static final b_2<Integer> statusValue = new b_2<Integer>(JobDetailsStatusUpdatesRecord.class, "statusValue");

  /**
   * type stores StatusEvent.StatusEventType as its constant name in a TEXT column; loadFromCursor
   * shows how unknown names are read back.
   */
  public static final d_2<String, StatusEvent.StatusEventType> type = new d_2<String, StatusEvent.StatusEventType>(JobDetailsStatusUpdatesRecord.class, "type");

  /**
   * occurredOn is the only property given this callback: it casts what FlowManager.f returns for
   * the model class to this table class and returns that instance's dateConverter, since the
   * converter is an instance field set in the constructor and cannot be reached from this static
   * initializer.
   */
  public static final c_2<Long, Date> occurredOn = new c_2<Long, Date>(JobDetailsStatusUpdatesRecord.class, "occurredOn", true,
      new c_2.a_2() {
    @Override
    public g_2 getTypeConverter(java.lang.Class<?> modelClass) {
      JobDetailsStatusUpdatesRecord_Table adapter = (JobDetailsStatusUpdatesRecord_Table) FlowManager.f(modelClass);
      return adapter.dateConverter;
    }
  });

  /**
   * The syncStatus column is fed from the model field updateSyncStatus, not from a field of the
   * same name.
   */
  public static final d_2<String, UpdateSyncStatus> syncStatus = new d_2<String, UpdateSyncStatus>(JobDetailsStatusUpdatesRecord.class, "syncStatus");

  public static final b_2<Double> lat = new b_2<Double>(JobDetailsStatusUpdatesRecord.class, "lat");

  public static final b_2<Double> lng = new b_2<Double>(JobDetailsStatusUpdatesRecord.class, "lng");

  public static final b_2<Long> lastUpdate = new b_2<Long>(JobDetailsStatusUpdatesRecord.class, "lastUpdate");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{rowId, jobPk, statusValue, type, occurredOn, syncStatus, lat, lng, lastUpdate};

  private final e_2 dateConverter;

  public JobDetailsStatusUpdatesRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Fetched once per adapter from the holder's converter for Date and cast to e_2; every Date
    // read and write below goes through it.
    dateConverter = (e_2) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final b_2 getProperty(String quoted) {
    // Cases match names with their backticks, and any name outside these nine throws
    // IllegalArgumentException instead of returning null.
    String name = QueryBuilder.n(quoted);
    switch (name) {
      case "`rowId`": {
        return rowId;
      }
      case "`jobPk`": {
        return jobPk;
      }
      case "`statusValue`": {
        return statusValue;
      }
      case "`type`": {
        return type;
      }
      case "`occurredOn`": {
        return occurredOn;
      }
      case "`syncStatus`": {
        return syncStatus;
      }
      case "`lat`": {
        return lat;
      }
      case "`lng`": {
        return lng;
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
  public final void bindToInsertValues(ContentValues values, JobDetailsStatusUpdatesRecord model) {
    // rowId is left out so the database picks it; enums go in as name() and a null enum or date
    // stays SQL NULL, while the primitive lastUpdate is always written.
    values.put("`jobPk`", model.jobPk);
    values.put("`statusValue`", model.statusValue);
    values.put("`type`", model.type != null ? model.type.name() : null);
    values.put("`occurredOn`", model.occurredOn != null ? dateConverter.getDBValue(model.occurredOn) : null);
    values.put("`syncStatus`", model.updateSyncStatus != null ? model.updateSyncStatus.name() : null);
    values.put("`lat`", model.lat);
    values.put("`lng`", model.lng);
    values.put("`lastUpdate`", Long.valueOf(model.lastUpdate));
  }

  @Override
  public final void bindToInsertStatement(ic.g_2 statement,
                                          JobDetailsStatusUpdatesRecord model, int start) {
    // Offsets are relative to start: with start 0 they fill placeholders 1 to 8 of
    // getInsertStatementQuery, and with start 1, as bindToStatement passes, jobPk lands on 2 and
    // lastUpdate on 9 of getCompiledStatementQuery.
    statement.h(start + 1, model.jobPk);
    statement.i(start + 2, model.statusValue);
    statement.h(start + 3, model.type != null ? model.type.name() : null);
    statement.i(start + 4, model.occurredOn != null ? dateConverter.getDBValue(model.occurredOn) : null);
    statement.h(start + 5, model.updateSyncStatus != null ? model.updateSyncStatus.name() : null);
    statement.e(start + 6, model.lat);
    statement.e(start + 7, model.lng);
    statement.f(start + 8, model.lastUpdate);
  }

  @Override
  public final void bindToStatement(ic.g_2 statement,
                                    JobDetailsStatusUpdatesRecord model) {
    // rowId takes placeholder 1 of the compiled insert, which is why the remaining columns are
    // shifted by one.
    statement.f(1, model.rowId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(ic.g_2 statement,
                                          JobDetailsStatusUpdatesRecord model) {
    // Ten placeholders: 1 to 9 set every column in table order and 10 is the WHERE rowId, so the
    // same rowId is bound twice and the row keeps its key.
    statement.f(1, model.rowId);
    statement.h(2, model.jobPk);
    statement.i(3, model.statusValue);
    statement.h(4, model.type != null ? model.type.name() : null);
    statement.i(5, model.occurredOn != null ? dateConverter.getDBValue(model.occurredOn) : null);
    statement.h(6, model.updateSyncStatus != null ? model.updateSyncStatus.name() : null);
    statement.e(7, model.lat);
    statement.e(8, model.lng);
    statement.f(9, model.lastUpdate);
    statement.f(10, model.rowId);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
                                        JobDetailsStatusUpdatesRecord model) {
    // Unlike bindToInsertValues, this variant includes rowId, so the id the model already holds is
    // written as is.
    values.put("`rowId`", Integer.valueOf(model.rowId));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(ic.g_2 statement,
                                          JobDetailsStatusUpdatesRecord model) {
    statement.f(1, model.rowId);
  }

  @Override
  public final boolean exists(JobDetailsStatusUpdatesRecord model, i_2 db) {
    // A rowId of zero or less, which the int field holds before insertion, returns false without
    // touching the database; otherwise the result comes from the chained query built on
    // getPrimaryConditionClause.
    return model.rowId > 0 && SQLite.d().d(JobDetailsStatusUpdatesRecord.class).y(getPrimaryConditionClause(model)).j(db);
  }

  @Override
  public final m_2 getPrimaryConditionClause(JobDetailsStatusUpdatesRecord model) {
    m_2 clause = m_2.s();
    clause.q(rowId.d(model.rowId));
    return clause;
  }

  @Override
  public final Number getAutoIncrementingId(JobDetailsStatusUpdatesRecord model) {
    return model.rowId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  @Override
  public final void updateAutoIncrement(JobDetailsStatusUpdatesRecord model, Number id) {
    // The id is narrowed with intValue to fit the int rowId field.
    model.rowId = id.intValue();
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(j_2 cursor, JobDetailsStatusUpdatesRecord model) {
    model.rowId = cursor.N("rowId");
    model.jobPk = cursor.k0("jobPk");
    model.statusValue = cursor.d0("statusValue", null);
    // A missing column (index -1) or SQL NULL gives null, and a stored name that is not a
    // StatusEventType constant makes valueOf throw, which is caught so that such a row loads with
    // a null type instead of failing the read.
    int columnIndex2 = cursor.getColumnIndex("type");
    if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
      try {
        model.type = StatusEvent.StatusEventType.valueOf(cursor.getString(columnIndex2));
      } catch (java.lang.IllegalArgumentException e) {
        model.type = null;
      }

    } else {
      model.type = null;
    }
    int columnIndex3 = cursor.getColumnIndex("occurredOn");
    if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
      model.occurredOn = dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex3)));
    } else {
      // A missing or NULL occurredOn is still passed to the converter, so its getModelValue
      // decides what null becomes.
      model.occurredOn = dateConverter.getModelValue(null);
    }
    int columnIndex4 = cursor.getColumnIndex("syncStatus");
    // Same rule as type: an absent column, NULL or an unknown name all become a null
    // updateSyncStatus.
    if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
      try {
        model.updateSyncStatus = UpdateSyncStatus.valueOf(cursor.getString(columnIndex4));
      } catch (java.lang.IllegalArgumentException e) {
        model.updateSyncStatus = null;
      }

    } else {
      model.updateSyncStatus = null;
    }
    model.lat = cursor.A("lat", null);
    model.lng = cursor.A("lng", null);
    model.lastUpdate = cursor.f0("lastUpdate");
  }

  @Override
  public final JobDetailsStatusUpdatesRecord newInstance() {
    return new JobDetailsStatusUpdatesRecord();
  }

  @Override
  public final String getTableName() {
    return "`JobDetailsStatusUpdatesRecord`";
  }

  @Override
  public final String getCreationQuery() {
    // Enums are TEXT, occurredOn is the converter's INTEGER, lat and lng are REAL, and
    // AUTOINCREMENT keeps SQLite from reusing rowIds of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `JobDetailsStatusUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobPk` TEXT, `statusValue` INTEGER, `type` TEXT, `occurredOn` INTEGER, `syncStatus` TEXT, `lat` REAL, `lng` REAL, `lastUpdate` INTEGER)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes rowId and pairs with bindToStatement; getInsertStatementQuery below omits it and
    // pairs with bindToInsertStatement at start 0.
    return "INSERT INTO `JobDetailsStatusUpdatesRecord`(`rowId`,`jobPk`,`statusValue`,`type`,`occurredOn`,`syncStatus`,`lat`,`lng`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `JobDetailsStatusUpdatesRecord`(`jobPk`,`statusValue`,`type`,`occurredOn`,`syncStatus`,`lat`,`lng`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final Class<JobDetailsStatusUpdatesRecord> getModelClass() {
    return JobDetailsStatusUpdatesRecord.class;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `JobDetailsStatusUpdatesRecord` SET `rowId`=?,`jobPk`=?,`statusValue`=?,`type`=?,`occurredOn`=?,`syncStatus`=?,`lat`=?,`lng`=?,`lastUpdate`=? WHERE `rowId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `JobDetailsStatusUpdatesRecord` WHERE `rowId`=?";
  }

  @Override
  public final gc.c_2<JobDetailsStatusUpdatesRecord> createSingleModelSaver() {
    return new gc.a_2<JobDetailsStatusUpdatesRecord>();
  }
}
