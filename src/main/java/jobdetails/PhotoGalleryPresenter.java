/*
 * Runs a photo pager for one work item. init stores the context, view and work, starts both a
 * one-off load and an ongoing observation of the work's photos, and selects the start page. Each
 * result reaches onPhotosLoaded through the shared photosCallback, which replaces the photo list
 * and shows it at currentPosition, or closes the view when the list is null or empty.
 * currentPosition is shared state: deletePhoto moves it back one page for the next result, and
 * onPageSelected updates it on each page change.
 */
package jobdetails;

import analytics.AnalyticsTracker;

import android.content.Context;

import callback.DataCallback;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;

import contracts.PhotoGalleryContract;

import errors.ErrorType;

import interactor.PhotosInteractor;

import java.util.List;

import photos.PhotoGalleryView;

import app.util2.AnalyticsEventBuilder;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import viewmodel.Photo;

public class PhotoGalleryPresenter implements PhotoGalleryContract {
    /**
     * Boxed and first set in init before loading starts; the success callback and
     * isFirstPageSelected unbox it.
     */
    private Integer currentPosition;
    List<Photo> photos;
    private WorkInfo work;
    private PhotoGalleryView view;
    private Context context;
    DataCallback<List<Photo>> photosCallback = new DataCallback<List<Photo>>() {
        @Override
        public void onError(String key, ErrorType errorType) {
            view.showError();
        }

        @Override
        public void onSuccess(String key, List<Photo> result) {
            // Uses currentPosition at the time the result arrives, not the position that was
            // passed to init.
            onPhotosLoaded(result, currentPosition);
        }
    };
    private PhotosInteractor photosInteractor;
    private AnalyticsTracker analyticsTracker;

    public PhotoGalleryPresenter(PhotosInteractor photosInteractor, AnalyticsTracker analyticsTracker) {
        this.photosInteractor = photosInteractor;
        this.analyticsTracker = analyticsTracker;
    }

    private void onPhotosLoaded(List<Photo> photos, int position) {
        this.photos = photos;
        if (photos != null && !photos.isEmpty()) {
            view.showPhotos(photos, position);
            // onPageSelected is called here only for position 0 with currentPosition also 0.
            if (isFirstPageSelected(position)) {
                onPageSelected(position);
            }
            return;
        }
        // A null or empty result closes the gallery rather than showing an empty pager.
        view.close();
    }

    private void loadPhotos() {
        // Both calls share photosCallback, so one-off and observed results take the same path.
        photosInteractor.loadPhotos(context, work.getWorkPk(), photosCallback);
        photosInteractor.observePhotos(work.getWorkPk(), photosCallback);
    }

    private void handleUploadState(int position, int uploadState) {
        // Upload state 0 shows pending, 1 requests a download of the photo at that position with
        // no callback, and 2 shows failure; any other value does nothing.
        if (uploadState == 0) {
            view.showPhotoPending();
        } else if (uploadState == 1) {
            photosInteractor.downloadPhoto(position, null);
        } else if (uploadState == 2) {
            view.showPhotoFailed();
        }
    }

    @Override
    public void saveCaption(String caption, int position) {
        Photo photo = photos.get(position);
        photosInteractor.updateCaption(work.getWorkPk(), photo.remoteId, photo.localId, caption);
        view.hideCaptionEditor();
    }

    @Override
    public void editCaption(String caption, int position) {
        Photo photo = photos.get(position);
        // The editor receives whether the new caption differs from the stored one, as decided by
        // StringUtils.isDifferent.
        view.showCaptionEditor(StringUtils.isDifferent(caption, photo.caption));
    }

    @Override
    public void deletePhoto(int position) {
        List<Photo> photos = this.photos;
        if (photos != null && photos.get(position) != null) {
            // Deleting page 3 moves to page 2, and deleting page 0 stays at 0. The next photo
            // result is then shown at this position.
            currentPosition = position > 0 ? position - 1 : 0;
            Photo photo = this.photos.get(position);
            photosInteractor.deletePhoto(work.getWorkPk(), photo.remoteId, photo.localId);
            trackPhotoDeleted();
        }
    }

    @Override
    public void init(Context context, PhotoGalleryView view, WorkInfo work, int position) {
        // Checks the work key through CommonUtils.requireAll before anything is stored.
        CommonUtils.requireAll(work.getWorkPk());
        this.context = context;
        this.view = view;
        this.work = work;
        currentPosition = position;
        if (work.getWorkTypeStatus() == Work.WorkState.PAST) {
            // Past work opens with editing disabled, but its photos still load.
            view.disableEditing();
        }
        loadPhotos();
        onPageSelected(position);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions past the end of the list are ignored, so a stale index left after the list
        // shrinks selects nothing.
        if (position > photos.size() - 1) {
            return;
        }
        currentPosition = position;
        Photo photo = photos.get(position);
        view.showPhoto(photo.getPath());
        view.setTitle(photo.caption);
        handleUploadState(position, photo.uploadState);
    }

    private boolean isFirstPageSelected(int position) {
        return position == 0 && currentPosition.intValue() == 0;
    }

    private void trackPhotoDeleted() {
        analyticsTracker.trackWorkEvent(new AnalyticsEventBuilder().fromWork(work), R.string.analytics_details_delete_photo_event);
    }

    @Override
    public void pause() {
        photosInteractor.pause();
    }

    @Override
    public void reload() {
        loadPhotos();
    }

    @Override
    public void resume() {
        photosInteractor.resume();
    }

    @Override
    public void cancelCaptionEdit() {
        view.hideCaptionEditor();
    }
}
