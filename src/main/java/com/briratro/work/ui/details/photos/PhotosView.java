/*
 * Callbacks DetailsPhotosFragment receives with an item index, each forwarded to the presenter.
 */
package com.briratro.work.ui.details.photos;

interface PhotosView {
    void onPhotoSelected(int index);
    void onPhotoDeleteRequested(int index);
    void onPhotoOpen(int position);
}
