/*
 * Holds one link between an Equipment and a JobDetailsRecord. Its table adapter stores the two
 * references as a composite primary key, so each pair can be stored only once.
 */
package com.briratro.work.data.record;

import com.briratro.work.data.model.details.Equipment;
import com.raizlabs.android.dbflow.structure.BaseModel;

public final class JobDetailsRecord_Equipment extends BaseModel {
    Equipment equipment;
    JobDetailsRecord jobDetailsRecord;

    public final Equipment getEquipment() {
        return this.equipment;
    }

    public final JobDetailsRecord getJobDetailsRecord() {
        return this.jobDetailsRecord;
    }

    public final void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public final void setJobDetailsRecord(JobDetailsRecord jobDetailsRecord) {
        this.jobDetailsRecord = jobDetailsRecord;
    }
}
