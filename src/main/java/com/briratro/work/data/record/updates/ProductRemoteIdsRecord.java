/*
 * Pairs a local product id with a remote product id; ProductRemoteIdsRecord_Table stores it with
 * localProductId as the autoincrement key. Both fields are nullable Integers.
 */
package com.briratro.work.data.record.updates;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ProductRemoteIdsRecord extends BaseModel {

    public Integer localProductId;

    public Integer remoteProductId;

    public ProductRemoteIdsRecord() {
    }

    public ProductRemoteIdsRecord(final Integer localProductId, final Integer remoteProductId) {
        this.localProductId = localProductId;
        this.remoteProductId = remoteProductId;
    }

    @Override
    public String toString() {
        return "ProductRemoteIds{" +
                "localProductId=" + localProductId +
                ", remoteProductId=" + remoteProductId +
                '}';
    }
}
