/*
 * Holds one link between a Signature and a JobDetailsRecord as two object references.
 * JobDetailsRecord_Signature_Table reads and writes these package-private fields directly when
 * binding and loading rows, bypassing the accessors.
 */
package com.briratro.work.data.record;

import com.briratro.work.data.model.details.Signature;
import com.raizlabs.android.dbflow.structure.BaseModel;

public final class JobDetailsRecord_Signature extends BaseModel {
    Signature signature;
    JobDetailsRecord jobDetailsRecord;

    public final JobDetailsRecord getJobDetailsRecord() {
        return this.jobDetailsRecord;
    }

    public final Signature getSignature() {
        return this.signature;
    }

    public final void setJobDetailsRecord(final JobDetailsRecord jobDetailsRecord) {
        this.jobDetailsRecord = jobDetailsRecord;
    }

    public final void setSignature(final Signature signature) {
        this.signature = signature;
    }
}
