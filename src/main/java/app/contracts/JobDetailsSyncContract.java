package app.contracts;

import android.content.Context;

import com.briratro.work.data.record.JobDetailsRecord;

import app.callback2.ResultCallback;

public interface JobDetailsSyncContract {
    /**
     * Sends the record with a comment, and the result comes back as a String through the callback.
     */
    void submit(Context context, JobDetailsRecord record, String outboundComment, ResultCallback<String> callback);

    void sync(ResultCallback<String> callback);

    /**
     * A synchronous check, separate from the async sync and cancel calls.
     */
    boolean isSyncing();

    void cancel(ResultCallback<Void> callback);
}
