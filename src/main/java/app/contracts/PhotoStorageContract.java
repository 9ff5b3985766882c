package app.contracts;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.callback2.ResultCallback;
import app.jobstatus.FileItem;

/**
 * Files are addressed by int id. Async results arrive through ResultCallback, while isPhotoCached and
 * getPhotoFile return synchronously.
 */
public interface PhotoStorageContract {
    void clearPhotos();

    void uploadPhoto(int id, ResultCallback<Void> callback);

    boolean isPhotoCached(int id);

    void loadPhotos(Context context, String tag, ResultCallback<List<FileItem>> callback);

    File getPhotoFile(int id);

    void deletePhoto(int id);
}
