/*
 * Holds one Part and one JobDetailsRecord, the pair that JobDetailsRecord_Part_Table stores as a
 * row of two keys. The fields are package-private, so that adapter reads and writes them directly.
 */
package com.briratro.work.data.record;

import com.briratro.work.data.model.details.Part;
import com.raizlabs.android.dbflow.structure.BaseModel;

public final class JobDetailsRecord_Part extends BaseModel {

  Part part;

  JobDetailsRecord jobDetailsRecord;

  public final Part getPart() {
    return part;
  }

  public final JobDetailsRecord getJobDetailsRecord() {
    return jobDetailsRecord;
  }

  public final void setPart(Part part) {
    this.part = part;
  }

  public final void setJobDetailsRecord(JobDetailsRecord jobDetailsRecord) {
    this.jobDetailsRecord = jobDetailsRecord;
  }
}
