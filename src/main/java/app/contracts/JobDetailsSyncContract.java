package app.contracts;

import android.content.Context;

import com.briratro.work.data.record.JobDetailsRecord;

import app.callback2.ResultCallback;

public interface JobDetailsSyncContract {
    /**
     * Sends the record with a comment, and the result comes back as a String through the callback.
     */
    void uploadJobDetails(Context context, JobDetailsRecord record, String outboundComment, ResultCallback<String> callback);

    void fetchJobDetails(ResultCallback<String> callback);

    /**
     * A synchronous check, separate from the async fetchJobDetails and syncJobDetails calls.
     */
    boolean isSyncing();

    void syncJobDetails(ResultCallback<Void> callback);
}
