/*
 * Plain DBFlow model pairing a local part id with a remote part id, both nullable Integer fields
 * with no checks.
 */
package com.briratro.work.data.record.updates;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PartRemoteIdsRecord extends BaseModel {

    public Integer localPartId;
    public Integer remotePartId;

    public PartRemoteIdsRecord() {
        super();
    }

    public PartRemoteIdsRecord(Integer localPartId, Integer remotePartId) {
        super();
        this.localPartId = localPartId;
        this.remotePartId = remotePartId;
    }

    @Override
    public String toString() {
        // The label reads PartRemoteIds, not the class name.
        return "PartRemoteIds{" +
                "localPartId=" + localPartId +
                ", remotePartId=" + remotePartId +
                '}';
    }
}
