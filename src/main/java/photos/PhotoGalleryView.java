package photos;

import java.util.List;

import viewmodel.Photo;

/**
 * The full-screen photo gallery as its presenter (PhotoGalleryContract) sees it.
 */
public interface PhotoGalleryView {

    void showPhotos(List<Photo> photos, int position);

    void showPhoto(String path);

    void setTitle(String title);

    void showPhotoPending();

    void showPhotoFailed();

    void showCaptionEditor(boolean visible);

    void hideCaptionEditor();

    void disableEditing();

    void showError();

    void close();
}
