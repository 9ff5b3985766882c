/*
 * Read-only variant of PhotoViewerActivity: the title field cannot be clicked, focused or typed
 * into, and delete and save stay hidden whatever flag is passed. Its setupViews only injects
 * through injectPhotosList.
 */
package com.briratro.work.ui.details.photos;

import android.view.View;

import app.di4.PhotosInjector;

public class ReadOnlyPhotosFragment extends PhotoViewerActivity {


    @Override
    void setupViews8() {
        super.setupViews8();
        titleField.setClickable(false);
        titleField.setFocusable(false);
        // Without a key listener, keys typed into the field have no effect.
        titleField.setKeyListener(null);
    }

    @Override
    public void setDeleteSaveEnabled(boolean deleteSaveEnabled) {
        deleteButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    /**
     * Replaces the base setupViews entirely, without calling super.
     */
    @Override
    protected void setupViews() {
        // Custom injection for PhotosList.
        PhotosInjector
                .Factory
                .provide(getThorApp().getAppComponent())
                .injectPhotosList(this);
    }
}
