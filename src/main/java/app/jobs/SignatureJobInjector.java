/*
 * Static setters that fill SignatureUpdateJob's five transient dependencies; the
 * SignatureFileNamer goes into the field named signatureMapper. Java serialization skips transient
 * fields, so a deserialized job has them null until they are set again.
 */
package app.jobs;

import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.sync.SignatureFileNamer;
import app.work.repository.WorkRecordRepository;
import work.api.JobService;

public final class SignatureJobInjector {

  public static void setBus(SignatureUpdateJob job, ae.c_2 bus){
    job.bus = bus;
  }

  public static void setSignatureDao(SignatureUpdateJob job,
      JobDetailsSignatureUpdatesDao signatureDao) {
    job.signatureDao = signatureDao;
  }

  public static void setSignatureMapper(SignatureUpdateJob job,
      SignatureFileNamer fileNamer) {
    job.signatureMapper = fileNamer;
  }

  public static void setSignatureService(SignatureUpdateJob job, JobService service) {
    job.signatureService = service;
  }

  public static void setRecordUpdater(SignatureUpdateJob job, WorkRecordRepository recordDao) {
    job.recordUpdater = recordDao;
  }
}
