/*
 * Sets the presenter field of a DetailsPhotoEditBaseActivity directly, since both share a package.
 */
package com.briratro.work.ui.details.edit.photo;

import app.invoice.edit.PhotoSaver;

public final class DetailsPhotoEditInjector {
    public static void injectPresenter(DetailsPhotoEditBaseActivity activity, PhotoSaver presenter) {
        activity.presenter = presenter;
    }
}
