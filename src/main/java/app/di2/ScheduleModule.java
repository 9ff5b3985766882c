package app.di2;

import app.analytics.EventListener;
import app.contracts.ScheduleContract;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.fieldpresenters.PhotoPresenter;
import app.jobpresenters.SchedulePresenter;
import app.photos.PhotoStorage;
import app.ui.callbacks.ScheduleView;

/**
 * Module for the schedule view and the photo presenter.
 */
public class ScheduleModule {
  ScheduleView provideScheduleView(ScheduleContract scheduleContract, EventListener eventListener) {
    // SchedulePresenter is exposed through the ScheduleView type.
    return new SchedulePresenter(scheduleContract, eventListener);
  }

  /**
   * PhotoPresenter combines the photo updates DAO, photo storage and the event listener.
   */
  PhotoPresenter providePhotoPresenter(JobDetailsPhotoUpdatesDao photoUpdatesDao, PhotoStorage photoStorage,
      EventListener eventListener) {
    return new PhotoPresenter(photoUpdatesDao, photoStorage, eventListener);
  }
}
