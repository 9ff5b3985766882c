package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.invoice.edit.PhotoSaver;
import app.sync.DataStore;
import app.ui.callbacks.SlidePagerView;
import jobdetails.PhotoPagerPresenter;

/**
 * The photo screens' module: the saver that stores a taken or picked photo as a pending update and
 * starts its upload, and the gallery's pager presenter.
 */
public class ProfileModule {
  PhotoSaver createPhotoSaver(JobDetailsPhotoUpdatesDao photoUpdatesDao, DataStore dataStore, EventListener eventListener) {
    return new PhotoSaver(photoUpdatesDao, dataStore, eventListener);
  }

  SlidePagerView createPhotoPager(AttachmentContract attachmentContract, EventListener eventListener) {
    return new PhotoPagerPresenter(attachmentContract, eventListener);
  }
}
