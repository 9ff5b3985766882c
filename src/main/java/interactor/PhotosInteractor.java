package interactor;

import android.content.Context;
import android.net.Uri;

import callback.DataCallback;

import java.util.List;

import viewmodel.Photo;

/**
 * A work's photos: loaded and observed by work id, added, captioned and deleted locally (the
 * sync job uploads the changes), downloaded and re-uploaded by list position.
 */
public interface PhotosInteractor {

    void loadPhotos(Context context, String workId, DataCallback<List<Photo>> callback);

    void observePhotos(String workId, DataCallback<List<Photo>> callback);

    void copyPhoto(Context context, Uri uri, DataCallback<String> callback);

    void saveCapturedPhoto(String path);

    void uploadPhotos(Context context, String workId, List<Uri> uris, DataCallback<String> callback);

    void updateCaption(String workId, Long remoteId, Integer localId, String caption);

    void deletePhoto(String workId, Long remoteId, Integer localId);

    void downloadPhoto(int position, DataCallback<Void> callback);

    void retryUpload(int position);

    void pause();

    void resume();
}
