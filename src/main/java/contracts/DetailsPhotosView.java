/*
 * Operations the photo tab's presenter calls on its view: showing the photo list or the empty
 * state, opening the picker and editor, reporting errors, asking for storage permission, scanning
 * a saved file into media, and showing or hiding the add controls.
 */
package contracts;

import app.jobstatus.FileAttachment;

import java.util.List;

/**
 * The photo tab as its presenter (ImagePickerView) sees it. DetailsPhotosFragment implements it.
 */
public interface DetailsPhotosView {

    void onPhotoClick(int position);

    void onEditPhoto(String name);

    void showPhotos(List<FileAttachment> photoNames);

    void showPhotoPicker();

    void setEmptyViewVisible(boolean visible);

    void showError();

    void showConnectionError();

    void scanMediaFile(String imagePath);

    void onPastPhotoClick(int position);

    void removePhoto(int position);

    void requestStoragePermission();

    void showAddButton();

    void hideFab();
}
