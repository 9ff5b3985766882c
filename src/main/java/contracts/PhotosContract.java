/*
 * Presenter side of a work's photo list: the view calls init first with its context, view and
 * work, then forwards loads, camera and storage permission results, captured or picked photos,
 * list-position actions and lifecycle pause and resume.
 */
package contracts;

import android.content.Context;
import android.net.Uri;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;

import java.util.List;

import photos.PhotosView;

/**
 * A work's photo list as its view sees the presenter.
 */
public interface PhotosContract {

    void init(Context context, PhotosView view, WorkInfo work);

    void loadPhotos();

    void onCameraPermissionResult(boolean granted);

    void onPhotoCaptured(String path);

    /**
     * granted carries the result of the permission check made for this download.
     */
    void downloadPhoto(int position, boolean granted);

    void openPhoto(int position, WorkType type, boolean granted);

    void pause();

    void resume();

    void retryUpload(int position);

    void uploadPhotos(Context context, List<Uri> uris);

    void addPhoto(Context context, Uri uri, String tempPath);
}
