/*
 * Holds one link between a File and a JobDetailsRecord as a plain pair of references with getters
 * and setters; it has no logic of its own.
 */
package com.briratro.work.data.record;

import com.briratro.work.data.model.details.File;
import com.raizlabs.android.dbflow.structure.BaseModel;

public final class JobDetailsRecord_File extends BaseModel {
    File file;
    JobDetailsRecord jobDetailsRecord;

    public final File getFile() {
        return this.file;
    }

    public final JobDetailsRecord getJobDetailsRecord() {
        return this.jobDetailsRecord;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setJobDetailsRecord(JobDetailsRecord jobDetailsRecord) {
        this.jobDetailsRecord = jobDetailsRecord;
    }
}
