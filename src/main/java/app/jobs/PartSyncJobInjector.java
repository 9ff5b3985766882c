/*
 * Static setters that assign a PartSyncJob's three dependency fields directly. A second call
 * overwrites the field, and null is stored as given.
 */
package app.jobs;

import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import work.api.JobPartsRepository;

public final class PartSyncJobInjector {

  public static void setPartUpdatesRepository(PartSyncJob job, PartUpdatesDao repository) {
    job.partUpdatesRepository = repository;
  }

  public static void setPartsIdsRepository(PartSyncJob job, PartAndProductRemoteIdsSource source) {
    job.partsIdsRepository = source;
  }

  public static void setPartsService(PartSyncJob job, JobPartsRepository repository) {
    job.partsService = repository;
  }
}
