/*
 * Declares lifecycle actions and loads for one WorkInfo. startWork, pauseWork, finishWork,
 * cancelWork and archiveWork return nothing. Images, parts, a File and a signature String arrive
 * through ResultCallback. deleteWork and saveWorkUpdates address the work by tag instead.
 */
package app.contracts;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.callback2.ResultCallback;
import app.jobstatus.FileAttachment;
import app.jobstatus.FileItem;
import com.briratro.work.data.model.WorkInfo;

public interface WorkDataContract {
    void clearWorkData();

    void archiveWork(WorkInfo work);

    /**
     * loadWorkImages yields FileItem entries while loadWorkParts yields FileAttachment ones; both
     * need a Context.
     */
    void loadWorkImages(Context context, WorkInfo work, ResultCallback<List<FileItem>> callback);

    void startWork(WorkInfo work);

    void finishWork(WorkInfo work);

    void loadWorkParts(Context context, WorkInfo work, ResultCallback<List<FileAttachment>> callback);

    void loadWorkFile(WorkInfo work, ResultCallback<File> callback);

    void pauseWork(WorkInfo work);

    void deleteWork(String tag);

    void cancelWork(WorkInfo work);

    void loadWorkSignature(Context context, WorkInfo work, ResultCallback<String> callback);

    /**
     * saveWorkUpdates takes file names, item ids and attachment ids as separate lists.
     */
    void saveWorkUpdates(String tag, String reason, List<String> files, List<Long> selectedItems, List<Long> selectedAttachments);
}
