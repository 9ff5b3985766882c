/*
 * Static provider of the photo saver, built by ProfileModule from the photo updates DAO, the data
 * store and the event listener for the dependency graph.
 */
package app.di2;

import app.analytics.EventListener;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.invoice.edit.PhotoSaver;
import app.sync.DataStore;

public final class PhotoSaverFactory implements xc.b_2<PhotoSaver> {
  /**
   * The photo saver from ProfileModule.createPhotoSaver.
   */
  public static PhotoSaver provide(ProfileModule module, JobDetailsPhotoUpdatesDao photoUpdatesDao, DataStore dataStore, EventListener eventListener) {
    return xc.d_2.e(module.createPhotoSaver(photoUpdatesDao, dataStore, eventListener));
  }
}
