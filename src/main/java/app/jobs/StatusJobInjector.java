/*
 * Static setters that fill StatusUpdateJob's six transient dependency fields. Two setter names
 * differ from their fields: setCurrentRecordDao fills recordUpdater, and setRecordUpdater fills
 * workRecordDao. Java serialization skips these fields, so they hold null after deserialization
 * until set again.
 */
package app.jobs;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.work.repository.CurrentRecordDao;
import app.work.repository.JobDetailsRepository;
import app.work.repository.WorkRecordRepository;
import work.api.JobService;

public final class StatusJobInjector {

  public static void setCurrentRecordDao(StatusUpdateJob job, CurrentRecordDao recordUpdater) {
    job.recordUpdater = recordUpdater;
  }

  public static void setBus(StatusUpdateJob job, ae.c_2 bus) {
    job.bus = bus;
  }

  public static void setStatusDao(StatusUpdateJob job, JobDetailsRepository statusDao) {
    job.statusDao = statusDao;
  }

  public static void setJobDetailsDao(StatusUpdateJob job, JobDetailsStatusUpdatesDao jobDetailsDao) {
    job.jobDetailsDao = jobDetailsDao;
  }

  public static void setJobsApi(StatusUpdateJob job, JobService jobsApi) {
    job.jobsApi = jobsApi;
  }

  public static void setRecordUpdater(StatusUpdateJob job, WorkRecordRepository dao) {
    job.workRecordDao = dao;
  }
}
