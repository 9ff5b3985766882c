/*
 * Shows photo attachments as list rows, each with a rounded image and status icons. createItemView
 * builds each row from the context field, and onBindViewHolder passes the item at a position, with
 * the stored listener, to bindItem. Each bind hides every icon and loads the image from the item's
 * name parsed as a URI. It then wires the click callbacks for that position and turns on only the
 * icons that the item's order value and size call for.
 */
package com.briratro.work.ui.details.photos;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.jobstatus.FileAttachment;
import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import hierarchy.RoundingParams;
import app.util2.AnimatorUtils;
import app.util2.ImageRequests;
import app.util2.StringUtils;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

/**
 * Binds {@link FileAttachment} items to {@link PhotoItemLayout} views.
 */
class BasePhotoItemAdapter extends BaseListAdapter<FileAttachment, PhotoItemLayout> {

    /**
     * Context for new row views; the PhotoItemAdapter subclass assigns it in its constructor and
     * createItemView reads it.
     */
    Context context;
    /**
     * Set through setListener and passed to bindItem on each bind; while it is null,
     * bindClickListeners attaches nothing.
     */
    private PhotosView listener;

    /**
     * An item whose name is empty is skipped, except that the image is cleared, so a recycled view
     * shows no other item's image.
     */
    public void bindItem(PhotoItemLayout view, FileAttachment item, int position, PhotosView listener) {
        if (StringUtils.isNotEmpty(item.name)) {
            // Resetting every icon first lets updateStatusIcons turn on only what the current
            // status needs; cases 3 and 4 rely on this and change nothing.
            hideIcons(view);
            final ImageRequest imageRequest = ImageRequests.buildImageRequest(Uri.parse(item.name));
            view.image.setController(ImageRequests.fetchImage(imageRequest).build());
            // The lambdas capture the position at bind time, so a row must be bound again after
            // items move for its clicks to report the right index.
            bindClickListeners(view, position, listener);
            updateStatusIcons(view, item.order);
            setSyncIconVisible(view, item.hasSize());
            applyCornerRadius(view);
        } else {
            view.image.setController(null);
        }
    }

    private void applyCornerRadius(PhotoItemLayout view) {
        final RoundingParams roundingParams = RoundingParams.fromCornersRadius(12f);
        view.image.getHierarchy().setRoundingParams(roundingParams);
    }

    private void bindClickListeners(PhotoItemLayout view, int position, PhotosView listener) {
        if (listener != null) {
            // Taps on the image reach onPhotoDeleteRequested, taps on the download icon reach
            // onPhotoOpen, and taps on the cancel button reach onPhotoSelected.
            view.image.setOnClickListener(v -> onSyncClicked(listener, position, v));
            view.downloadIcon.setOnClickListener(v -> onDownloadClicked(listener, position, v));
            view.cancelButton.setOnClickListener(v -> onCancelClicked(listener, position, v));
        }
    }

    private void hideDownloadIcon(PhotoItemLayout view) {
        AnimatorUtils.hide(view.downloadIcon);
    }

    private void hideIcons(PhotoItemLayout view) {
        hideView(view.progressBar);
        hideView(view.cancelButton);
        hideView(view.syncIcon);
        hideView(view.downloadIcon);
    }

    private void hideLoading(PhotoItemLayout view) {
        AnimatorUtils.hide(view.progressBar);
        AnimatorUtils.hide(view.cancelButton);
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
        // Alpha is set back to 1 so that a view shown later by a plain visibility change, as
        // showDownloadIcon does, appears fully opaque.
        view.setAlpha(1f);
    }

    private static void onCancelClicked(PhotosView listener, int position, View v) {
        listener.onPhotoSelected(position);
    }

    private static void onDownloadClicked(PhotosView listener, int position, View v) {
        listener.onPhotoOpen(position);
    }


    private static void onSyncClicked(PhotosView listener, int position, View v) {
        listener.onPhotoDeleteRequested(position);
    }

    private void setSyncIconVisible(PhotoItemLayout view, boolean ready) {
        view.syncIcon.setVisibility(ready ? View.VISIBLE : View.GONE);
    }

    private void showDownloadIcon(PhotoItemLayout view) {
        view.downloadIcon.setVisibility(View.VISIBLE);
    }

    private void showLoading(PhotoItemLayout view) {
        AnimatorUtils.show(view.progressBar);
        AnimatorUtils.show(view.cancelButton);
    }

    @Override
    protected PhotoItemLayout createItemView(ViewGroup parent, int viewType) {
        return PhotoItemView.create(context);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<PhotoItemLayout> viewHolder, int position) {
        final PhotoItemLayout view = viewHolder.getItemView();
        FileAttachment item = items.get(position);
        bindItem(view, item, position, listener);
    }

    void setListener(PhotosView listener) {
        this.listener = listener;
    }

    public void setItems(List<FileAttachment> items) {
        this.items = items;
    }

    /**
     * Runs on a row whose icons hideIcons has just set to gone. Status 0 hides loading and the
     * download icon, 1 shows the download icon, and 2 swaps the download icon for the progress bar
     * and cancel button. Statuses 3 and 4 leave everything hidden, and any other value, for
     * example 7, hides all four icons again.
     */
    private void updateStatusIcons(PhotoItemLayout view, int status) {
        switch (status) {
            case 0:
                hideLoading(view);
                hideDownloadIcon(view);
                break;
            case 1:
                showDownloadIcon(view);
                break;
            case 2:
                hideDownloadIcon(view);
                showLoading(view);
                break;
            case 3:
                // fall through
            case 4:
                // do nothing
                break;
            default:
                hideIcons(view);
        }
    }

}
