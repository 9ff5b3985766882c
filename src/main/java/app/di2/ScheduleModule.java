/*
 * Constructs the photo pager and photo saving objects, a new instance per call: an
 * AttachmentContract and the analytics listener become a PhotoPagerPresenter, and the photo
 * updates DAO, a DataStore and the listener become a PhotoSaver.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.invoice.edit.PhotoSaver;
import jobdetails.PhotoPagerPresenter;
import app.sync.DataStore;
import app.ui.callbacks.SlidePagerView;

public class ScheduleModule {
  SlidePagerView provideScheduleView(AttachmentContract scheduleContract, EventListener eventListener) {
    return new PhotoPagerPresenter(scheduleContract, eventListener);
  }

  PhotoSaver providePhotoPresenter(JobDetailsPhotoUpdatesDao photoUpdatesDao, DataStore photoStorage,
      EventListener eventListener) {
    return new PhotoSaver(photoUpdatesDao, photoStorage, eventListener);
  }
}
