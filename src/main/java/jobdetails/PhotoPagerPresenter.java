package jobdetails;

import android.content.Context;
import android.text.TextUtils;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;

import app.analytics.EventListener;
import app.callback2.ResultCallback;
import app.contracts.AttachmentContract;
import app.error.ErrorCategory;
import app.jobstatus.FileAttachment;
import app.util2.AnalyticsEventBuilder;
import app.ui.callbacks.SlidePagerView;
import contracts.PhotoFullscreenView;

import java.util.List;

/**
 * Presenter for the full-screen photo pager (PhotoGalleryPresenter's logic over the names the
 * pager and DI use): shows the job's photos from a position, renames the shown photo, deletes it.
 */
public class PhotoPagerPresenter implements SlidePagerView {
    private Integer currentPosition;
    List<FileAttachment> photos;
    private WorkInfo work;
    private PhotoFullscreenView view;
    private Context context;
    ResultCallback<List<FileAttachment>> photosCallback = new ResultCallback<List<FileAttachment>>() {
        @Override
        public void onSuccess(String message, List<FileAttachment> result) {
            // Reuses currentPosition, which setPage moves back by one, so a reload after a delete
            // lands on the neighbouring photo.
            onPhotosLoaded(result, currentPosition);
        }

        @Override
        public void onFailure(String message, ErrorCategory category) {
            view.showError();
        }
    };
    private final AttachmentContract attachments;
    private final EventListener analytics;

    public PhotoPagerPresenter(AttachmentContract attachments, EventListener analytics) {
        this.attachments = attachments;
        this.analytics = analytics;
    }

    private void onPhotosLoaded(List<FileAttachment> photos, int position) {
        this.photos = photos;
        // A null or empty list closes the pager, e.g. after the last photo is deleted.
        if (photos != null && !photos.isEmpty()) {
            view.showPhotos(photos, position);
            if (isFirstPageSelected(position)) {
                onPageSelected(position);
            }
            return;
        }
        view.finishScreen();
    }

    private void loadPhotos() {
        // Loads once and also observes later changes. Both deliver to the same callback.
        attachments.loadAttachments(context, work.getWorkPk(), photosCallback);
        attachments.getAttachments(work.getWorkPk(), photosCallback);
    }

    /**
     * The photo's download status: 2 downloading shows the loader, 1 not downloaded starts the
     * download, 0 downloaded hides the loader.
     */
    private void handleDownloadState(int position, int status) {
        if (status == 2) {
            view.showLoading();
        } else if (status == 1) {
            attachments.deleteAttachment(position, null);
        } else if (status == 0) {
            view.hideLoading();
        }
    }

    /**
     * init. The load starts in onDetach (onResume).
     */
    @Override
    public void showSlide(Context context, PhotoFullscreenView view, WorkInfo work, int position) {
        this.context = context;
        this.view = view;
        this.work = work;
        currentPosition = position;
        if (work.getWorkTypeStatus() == Work.WorkState.PAST || !work.isAccepted()) {
            view.hideDeleteButton();
            view.setDeleteSaveEnabled(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions past the end are ignored, e.g. position 5 with 5 photos.
        if (photos == null || position > photos.size() - 1) {
            return;
        }
        currentPosition = position;
        FileAttachment photo = photos.get(position);
        view.setTitle(photo.baseName);
        view.setEditing(false);
        view.setSyncVisible(photo.hasSize());
        handleDownloadState(position, photo.order);
    }

    /**
     * A title edit: save replaces delete while the title differs from the photo's.
     */
    @Override
    public void setValue(String caption, int position) {
        if (photos == null || position > photos.size() - 1) {
            return;
        }
        view.setEditing(!TextUtils.equals(caption, photos.get(position).baseName));
    }

    /**
     * Saves the title of the photo at position.
     */
    @Override
    public void setLabel(String caption, int position) {
        FileAttachment photo = photos.get(position);
        attachments.addAttachment(work.getWorkPk(), photo.id, photo.size, caption);
        view.setEditing(false);
    }

    /**
     * Deletes the photo at position.
     */
    @Override
    public void setPage(int position) {
        List<FileAttachment> photos = this.photos;
        if (photos != null && position < photos.size() && photos.get(position) != null) {
            // Moves to the previous photo, or stays at 0, e.g. deleting position 3 leaves 2.
            currentPosition = position > 0 ? position - 1 : 0;
            FileAttachment photo = photos.get(position);
            attachments.addPendingAttachment(work.getWorkPk(), photo.id, photo.size);
            trackPhotoDeleted();
        }
    }

    /**
     * The view's close: the title edit is dropped.
     */
    @Override
    public void onHide() {
        if (photos != null && currentPosition != null && currentPosition < photos.size()) {
            view.setTitle(photos.get(currentPosition).baseName);
        }
        view.setEditing(false);
    }

    private void trackPhotoDeleted() {
        analytics.onResize(new AnalyticsEventBuilder().build(work), R.string.analytics_details_delete_photo_event);
    }

    private boolean isFirstPageSelected(int position) {
        return position == 0 && currentPosition.intValue() == 0;
    }

    /**
     * onPause.
     */
    @Override
    public void onShow() {
        attachments.cancel();
    }

    /**
     * onResume: loads the photos (starting the download service) and observes their changes.
     */
    @Override
    public void onDetach() {
        if (work != null) {
            loadPhotos();
        }
    }

    /**
     * onDestroy.
     */
    @Override
    public void onAttach() {
        attachments.clear();
    }
}
