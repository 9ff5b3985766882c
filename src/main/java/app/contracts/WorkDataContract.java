package app.contracts;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.callback2.ResultCallback;
import app.jobstatus.FileAttachment;
import app.jobstatus.FileItem;
import com.briratro.work.data.model.WorkInfo;

/**
 * Loads and uploads need a Context, while the other operations take only the WorkInfo.
 */
public interface WorkDataContract {
    void cancel();

    void archiveWork(WorkInfo work);

    void loadFiles(Context context, WorkInfo work, ResultCallback<List<FileItem>> callback);

    void refreshWork(WorkInfo work);

    void sendWork(WorkInfo work);

    void loadAttachments(Context context, WorkInfo work, ResultCallback<List<FileAttachment>> callback);

    void createFile(WorkInfo work, ResultCallback<File> callback);

    void printWork(WorkInfo work);

    void clearWork(String tag);

    void deleteWork(WorkInfo work);

    void uploadWork(Context context, WorkInfo work, ResultCallback<String> callback);

    /**
     * submit takes file names, item ids and attachment ids as separate lists.
     */
    void submit(String tag, String reason, List<String> files, List<Long> selectedItems, List<Long> selectedAttachments);
}
