/*
 * Builds a PhotoSaver through ScheduleModule.providePhotoPresenter, which constructs it from the
 * photo updates DAO, a DataStore and the analytics listener in that order.
 */
package app.di2;

import app.analytics.EventListener;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.invoice.edit.PhotoSaver;
import app.sync.DataStore;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class PhotoPresenterFactory implements b_2<PhotoSaver> {
  public static PhotoSaver create(ScheduleModule module, JobDetailsPhotoUpdatesDao photoUpdatesDao,
      DataStore photoStorage, EventListener eventListener) {
    return d_2.e(module.providePhotoPresenter(photoUpdatesDao, photoStorage, eventListener));
  }
}
