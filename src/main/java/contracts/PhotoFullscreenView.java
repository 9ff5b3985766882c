package contracts;

import app.jobstatus.FileAttachment;

import java.util.List;

/**
 * The full-screen photo pager as its presenter (SlidePagerView) sees it. PhotoViewerActivity
 * implements it; ReadOnlyPhotosFragment hides delete and save whatever setDeleteSaveEnabled gets.
 */
public interface PhotoFullscreenView {

    void showPhotos(List<FileAttachment> fileAttachments, int position);

    void close();

    void showError();

    void setEditing(boolean editing);

    void setSyncVisible(boolean visible);

    void hideDeleteButton();

    void showLoading();

    void hideLoading();

    void finishScreen();

    void setTitle(String text);

    default void setDeleteSaveEnabled(boolean deleteSaveEnabled) {
    }
}
