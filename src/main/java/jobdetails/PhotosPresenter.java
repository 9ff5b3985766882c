/*
 * Presents the photo grid of a work item. init stores the context, view and work, hides the
 * add-photo button where needed and starts observing the work's photos. loadPhotos adds a one-off
 * load through the same callback. Every result lands in onPhotosLoaded, which treats null as empty
 * and shows the add button only for accepted work that is not past. The camera, download and open
 * actions take a permission result and show a denial message when it is false. Uploads and copies
 * go through PhotosInteractor with their own callbacks.
 */
package jobdetails;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.net.Uri;

import callback.DataCallback;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;

import contracts.PhotosContract;

import errors.ErrorType;

import interactor.PhotosInteractor;

import java.util.Collections;
import java.util.List;

import photos.PhotosView;

import app.util2.AnalyticsEventBuilder;
import app.util2.StringUtils;

import viewmodel.Photo;

public class PhotosPresenter implements PhotosContract {
    WorkInfo work;
    private PhotosView view;
    private Context context;
    /**
     * Shared by init's observation and loadPhotos, so both reach onPhotosLoaded; an error only
     * calls showError.
     */
    DataCallback<List<Photo>> photosCallback = new DataCallback<List<Photo>>() {
        @Override
        public void onError(String key, ErrorType errorType) {
            view.showError();
        }

        @Override
        public void onSuccess(String key, List<Photo> result) {
            onPhotosLoaded(result);
        }
    };
    private PhotosInteractor photosInteractor;
    private AnalyticsTracker analyticsTracker;

    public PhotosPresenter(PhotosInteractor photosInteractor, AnalyticsTracker analyticsTracker) {
        this.photosInteractor = photosInteractor;
        this.analyticsTracker = analyticsTracker;
    }

    private void updateAddPhotoButton() {
        // Both conditions are needed, so accepted past work and unaccepted current work both get
        // no show call.
        if (isNotPast(work.getWorkTypeStatus()) && work.isAccepted()) {
            view.showAddPhotoButton();
        }
    }

    private void hideAddPhotoIfPast(PhotosView view, WorkInfo work) {
        if (isPast(work.getWorkTypeStatus())) {
            view.hideAddPhotoButton();
        }
    }

    private void hideAddPhotoIfReadOnly() {
        if (isReadOnly()) {
            view.hideAddPhotoButton();
        }
    }

    @Override
    public void loadPhotos() {
        photosInteractor.loadPhotos(context, work.getWorkPk(), photosCallback);
        photosInteractor.observePhotos(work.getWorkPk(), photosCallback);
    }

    @Override
    public void onCameraPermissionResult(boolean granted) {
        if (granted) {
            view.openCamera();
        } else {
            view.showPermissionDenied();
        }
    }

    @Override
    public void onPhotoCaptured(String path) {
        if (isValidPath(path)) {
            photosInteractor.saveCapturedPhoto(path);
        }
    }

    @Override
    public void init(Context context, PhotosView view, WorkInfo work) {
        this.context = context;
        this.view = view;
        this.work = work;
        // The button is hidden up front for past or unaccepted work; only updateAddPhotoButton
        // shows it again, after photos load.
        hideAddPhotoIfPast(view, work);
        hideAddPhotoIfReadOnly();
        // Only the observation starts here; a one-off load needs a separate loadPhotos call.
        photosInteractor.observePhotos(work.getWorkPk(), photosCallback);
    }

    @Override
    public void downloadPhoto(int position, boolean granted) {
        if (granted) {
            photosInteractor.downloadPhoto(position, new DataCallback<Void>() {
                @Override
                public void onError(String key, ErrorType errorType) {
                    // Only OFFLINE errors are reported, and any other download error produces no
                    // view call.
                    if (errorType == ErrorType.OFFLINE) {
                        view.showOfflineError();
                    }
                }

                @Override
                public void onSuccess(String key, Void result) {
                    view.showDownloadedPhoto(position);
                }
            });
        } else {
            view.showPermissionDenied();
        }
    }

    @Override
    public void openPhoto(int position, WorkType type, boolean granted) {
        if (granted) {
            // The download is requested with no callback before the photo screen opens. Past work
            // opens in read-only mode.
            photosInteractor.downloadPhoto(position, null);
            if (isPast(work.getWorkTypeStatus())) {
                view.openPhotoReadOnly(position);
            } else {
                view.openPhotoEditor(position);
            }
            // Only opens with permission granted are tracked.
            trackPhotoViewed();
        } else {
            view.showPermissionDenied();
        }
    }

    public void onPhotosLoaded(List<Photo> photos) {
        if (photos == null) {
            // Null is mapped to an empty list, so showPhotos and showEmpty always get a list.
            photos = Collections.emptyList();
        }
        view.showPhotos(photos);
        view.showEmpty(photos.isEmpty());
        // Re-evaluated on every result, so the button appears once photos load for accepted work
        // that is not past.
        updateAddPhotoButton();
    }

    private boolean hasTempFile(String path) {
        return StringUtils.isNotEmpty(path);
    }

    private boolean isNotPast(Work.WorkState period) {
        return !isPast(period);
    }

    private boolean isPast(Work.WorkState period) {
        return period == Work.WorkState.PAST;
    }

    private boolean isReadOnly() {
        return !work.isAccepted();
    }

    private boolean isValidPath(String path) {
        return StringUtils.isNotEmpty(path);
    }

    private void trackPhotoViewed() {
        analyticsTracker.trackWorkEvent(new AnalyticsEventBuilder().fromWork(work), R.string.analytics_details_view_photo_event);
    }

    @Override
    public void pause() {
        photosInteractor.pause();
    }

    @Override
    public void resume() {
        photosInteractor.resume();
    }

    @Override
    public void retryUpload(int position) {
        photosInteractor.retryUpload(position);
    }

    @Override
    public void uploadPhotos(Context context, List<Uri> uris) {
        // A successful upload needs no action here; only errors reach the view.
        photosInteractor.uploadPhotos(context, work.getWorkPk(), uris, new DataCallback<String>() {
            @Override
            public void onError(String key, ErrorType errorType) {
                view.showError();
            }

            @Override
            public void onSuccess(String key, String result) {}
        });
    }

    @Override
    public void addPhoto(Context context, Uri uri, String tempPath) {
        photosInteractor.copyPhoto(context, uri, new DataCallback<String>() {
            @Override
            public void onSuccess(String key, String path) {
                // After a successful copy, a non-empty tempPath is removed through the view before
                // the copied path is shown. On error the temp file is left as it is.
                if (hasTempFile(tempPath)) {
                    view.removeFile(tempPath);
                }
                view.showAddedPhoto(path);
            }

            @Override
            public void onError(String key, ErrorType errorType) {
                view.showError();
            }
        });
    }
}
