package jobdetails;

import android.content.Context;
import android.net.Uri;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;

import app.analytics.EventListener;
import app.callback2.ResultCallback;
import app.contracts.AttachmentContract;
import app.error.ErrorCategory;
import app.jobstatus.FileAttachment;
import app.util2.AnalyticsEventBuilder;
import app.ui.callbacks.ImagePickerView;
import app.util2.StringUtils;
import contracts.DetailsPhotosView;

import java.util.Collections;
import java.util.List;

/**
 * Presenter for a work's photo tab (PhotosPresenter's logic over the names the tab and DI use). It
 * controls the add button, the storage permission, and the photo uploads and downloads.
 */
public class PhotoUploadPresenter implements ImagePickerView {
    WorkInfo work;
    private DetailsPhotosView view;
    private Context context;
    ResultCallback<List<FileAttachment>> photosCallback = new ResultCallback<List<FileAttachment>>() {
        @Override
        public void onSuccess(String message, List<FileAttachment> result) {
            onPhotosLoaded(result);
        }

        @Override
        public void onFailure(String message, ErrorCategory category) {
            view.showError();
        }
    };
    private final AttachmentContract attachments;
    private final EventListener analytics;

    public PhotoUploadPresenter(AttachmentContract attachments, EventListener analytics) {
        this.attachments = attachments;
        this.analytics = analytics;
    }

    /**
     * Can only show the button. Hiding for past or read-only work is done in showSelector.
     * (DetailsPhotosView.hideFab shows the button, showAddButton hides it.)
     */
    private void updateAddPhotoButton() {
        if (!isPast() && work.isAccepted()) {
            view.hideFab();
        }
    }

    public void onPhotosLoaded(List<FileAttachment> photos) {
        if (photos == null) {
            // A null result is shown as an empty list, so the empty state appears.
            photos = Collections.emptyList();
        }
        view.showPhotos(photos);
        view.setEmptyViewVisible(photos.isEmpty());
        updateAddPhotoButton();
    }

    private void trackPhotoViewed() {
        analytics.onResize(new AnalyticsEventBuilder().build(work), R.string.analytics_details_view_photo_event);
    }

    private boolean isPast() {
        return work.getWorkTypeStatus() == Work.WorkState.PAST;
    }

    /**
     * init: binds the view. The button is hidden before any photos arrive; updateAddPhotoButton
     * shows it again after a load only for current, editable work. The load starts in onClose.
     */
    @Override
    public void showSelector(Context context, DetailsPhotosView view, WorkInfo work) {
        this.context = context;
        this.view = view;
        this.work = work;
        if (isPast() || !work.isAccepted()) {
            view.showAddButton();
        }
    }

    /**
     * The add button: with the storage permission the picker opens, else the permission is asked.
     */
    @Override
    public void setEnabled(boolean granted) {
        if (granted) {
            view.showPhotoPicker();
        } else {
            view.requestStoragePermission();
        }
    }

    /**
     * A photo's download button.
     */
    @Override
    public void setChecked(int position, boolean granted) {
        if (granted) {
            attachments.deleteAttachment(position, new ResultCallback<Void>() {
                @Override
                public void onSuccess(String message, Void data) {
                    view.removePhoto(position);
                }

                @Override
                public void onFailure(String message, ErrorCategory category) {
                    // Only offline errors are reported. Other download failures stay silent.
                    if (category == ErrorCategory.OFFLINE) {
                        view.showConnectionError();
                    }
                }
            });
        } else {
            view.requestStoragePermission();
        }
    }

    /**
     * A photo's tile: the download is started without a callback before the viewer opens. Past
     * work opens read-only.
     */
    @Override
    public void updateItem(int position, WorkType type, boolean granted) {
        if (granted) {
            attachments.deleteAttachment(position, null);
            if (isPast()) {
                view.onPastPhotoClick(position);
            } else {
                view.onPhotoClick(position);
            }
            trackPhotoViewed();
        } else {
            view.requestStoragePermission();
        }
    }

    /**
     * A photo's cancel button stops its download.
     */
    @Override
    public void setMode(int position) {
        attachments.removeAttachment(position);
    }

    /**
     * A cancelled camera capture: its prepared file is removed.
     */
    @Override
    public void onNameChanged(String path) {
        if (StringUtils.isNotEmpty(path)) {
            attachments.clearAttachments(path);
        }
    }

    @Override
    public void attachFiles(Context context, List<Uri> uris) {
        attachments.uploadFiles(context, work.getWorkPk(), uris, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message, String data) {
            }

            @Override
            public void onFailure(String message, ErrorCategory category) {
                view.showError();
            }
        });
    }

    /**
     * One picked or captured photo is copied, then opened in the caption editor. The camera's
     * temporary file is scanned only after the copy succeeds.
     */
    @Override
    public void attachFile(Context context, Uri uri, String tempPath) {
        attachments.copyFile(context, uri, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message, String path) {
                if (StringUtils.isNotEmpty(tempPath)) {
                    view.scanMediaFile(tempPath);
                }
                view.onEditPhoto(path);
            }

            @Override
            public void onFailure(String message, ErrorCategory category) {
                view.showError();
            }
        });
    }

    /**
     * onPause.
     */
    @Override
    public void onClick() {
        attachments.cancel();
    }

    /**
     * onResume: loads the photos (starting the download service) and observes their changes.
     */
    @Override
    public void onClose() {
        if (work != null) {
            attachments.loadAttachments(context, work.getWorkPk(), photosCallback);
            attachments.getAttachments(work.getWorkPk(), photosCallback);
        }
    }

    /**
     * onDestroy.
     */
    @Override
    public void onOpen() {
        attachments.clear();
    }
}
