/*
 * Deletes, saves and looks up WorkRecord rows. Deletions select rows by comparing
 * scheduledStartDateTime with dates from DateUtils, and lookups and deletes run Db queries
 * directly. Saves go through the injected database, with each record saved on the wrapper passed
 * to the callback, and the list is then pushed to a relay.
 */
package app.data.repository;

import sql.Db;

import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.data.record.WorkRecord_Table;
import com.raizlabs.android.dbflow.config.c_2;

import persistence.DatabaseWrapper;

import java.util.Date;
import java.util.List;

import app.platform.DateUtils;

import subjects.Relay;

import app.work.repository.Logger2;

public class WorkRecordStore implements Logger2 {

  private Relay<List<WorkRecord>> workRecords = Relay.create();
  private final c_2 database;

  public WorkRecordStore(c_2 database) {
    this.database = database;
  }

  /**
   * The list is raw, so each element is cast to WorkRecord, and any other element type throws
   * ClassCastException.
   */
  private static void saveAll(List workRecords, DatabaseWrapper database) {
    for (int i = 0, size = workRecords.size(); i < size; i++) {
      WorkRecord workRecord = (WorkRecord) workRecords.get(i);
      workRecord.save(database);
    }
  }

  @Override
  public void deleteScheduledSpan() {
    // Deletes rows starting on or after tomorrow and before twoDaysFromNow, a half-open window.
    Date tomorrow =  DateUtils.tomorrow();
    Date twoDaysFromNow =  DateUtils.twoDaysFromNow();
    Db.delete().from(WorkRecord.class).where(WorkRecord_Table.scheduledStartDateTime.greaterOrEqual(tomorrow)).and(
        WorkRecord_Table.scheduledStartDateTime.lessThan(twoDaysFromNow))
        .execute();
  }

  @Override
  public void saveRecords(final List<WorkRecord> workRecords) {
    database.f(database -> saveAll(workRecords, database));
    this.workRecords.onNext(workRecords);
  }

  @Override
  public void deleteScheduledBefore() {
    // Despite the name, removes rows scheduled on or after twoDaysFromNow.
    Date twoDaysFromNow =  DateUtils.twoDaysFromNow();
    Db.delete().from(WorkRecord.class).where(WorkRecord_Table.scheduledStartDateTime.greaterOrEqual(twoDaysFromNow)).execute();
  }

  @Override
  public void deleteScheduledBetween() {
    // Covers the window from now up to but not including tomorrow. Rows that started before now
    // are left to deleteScheduledUntil.
    Date today =  DateUtils.now();
    Date tomorrow =  DateUtils.tomorrow();
    Db.delete().from(WorkRecord.class).where(WorkRecord_Table.scheduledStartDateTime.greaterOrEqual(today)).and(
        WorkRecord_Table.scheduledStartDateTime.lessThan(tomorrow))
        .execute();
  }

  @Override
  public void deleteScheduledUntil() {
    Date today =  DateUtils.now();
    Db.delete().from(WorkRecord.class).where(WorkRecord_Table.scheduledStartDateTime.lessThan(today)).execute();
  }

  @Override
  public void deleteUnscheduled() {
    // Rows with no scheduled start match none of the date windows above, so this separate null
    // check is needed.
    Db.delete().from(WorkRecord.class).where(WorkRecord_Table.scheduledStartDateTime.isNull()).execute();
  }

  @Override
  public WorkRecord findByJobId(long jobId) {
    // querySingle gives a single row for the job id, or null when none matches.
    return Db.select().from(WorkRecord.class).where(WorkRecord_Table.jobId.equalTo(jobId)).querySingle();
  }

  @Override
  public List<WorkRecord> findAll() {
    return Db.select().from(WorkRecord.class).queryList();
  }

  @Override
  public WorkRecord findByPk(String pk) {
    return Db.select().from(WorkRecord.class).where(WorkRecord_Table.pk.equalTo(pk)).querySingle();
  }
}
