/*
 * Calls a photo-list presenter makes on its screen: the list and empty state, add button, camera
 * and permission, errors, and opening or updating a single photo by position or file path.
 */
package photos;

import java.util.List;

import viewmodel.Photo;

/**
 * A work's photo list as its presenter (PhotosContract) sees it.
 */
public interface PhotosView {

    void showPhotos(List<Photo> photos);

    void showEmpty(boolean empty);

    void showAddPhotoButton();

    void hideAddPhotoButton();

    void openCamera();

    void showPermissionDenied();

    void showError();

    void showOfflineError();

    void showDownloadedPhoto(int position);

    void openPhotoReadOnly(int position);

    void openPhotoEditor(int position);

    void removeFile(String path);

    void showAddedPhoto(String path);
}
