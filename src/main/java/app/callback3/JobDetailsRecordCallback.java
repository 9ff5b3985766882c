/*
 * Listener that receives a JobDetailsRecord through its one method.
 */
package app.callback3;

import com.briratro.work.data.record.JobDetailsRecord;

public interface JobDetailsRecordCallback {
    void onJobDetailsRecord(JobDetailsRecord jobDetailsRecordDao);
}
