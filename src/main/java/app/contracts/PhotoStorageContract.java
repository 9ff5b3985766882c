package app.contracts;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.callback2.ResultCallback;
import app.jobstatus.FileItem;

/**
 * Files are addressed by int id. Async results arrive through ResultCallback, while hasFile and
 * getFile return synchronously.
 */
public interface PhotoStorageContract {
    void clearAll();

    void deleteFile(int id, ResultCallback<Void> callback);

    boolean hasFile(int id);

    void loadFiles(Context context, String tag, ResultCallback<List<FileItem>> callback);

    File getFile(int id);

    void cancelUpload(int id);
}
