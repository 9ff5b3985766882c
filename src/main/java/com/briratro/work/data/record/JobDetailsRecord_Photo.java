/*
 * Holds one File and one JobDetailsRecord behind plain getters and setters; the package-private
 * fields can also be read and written directly by other classes in this package.
 */
package com.briratro.work.data.record;

import com.briratro.work.data.model.details.File;
import com.raizlabs.android.dbflow.structure.BaseModel;

public final class JobDetailsRecord_Photo extends BaseModel {
  File file;

  JobDetailsRecord jobDetailsRecord;

  public final File getFile() {
    return file;
  }

  public final JobDetailsRecord getJobDetailsRecord() {
    return jobDetailsRecord;
  }

  public final void setFile(File file) {
    this.file = file;
  }

  public final void setJobDetailsRecord(JobDetailsRecord jobDetailsRecord) {
    this.jobDetailsRecord = jobDetailsRecord;
  }
}
