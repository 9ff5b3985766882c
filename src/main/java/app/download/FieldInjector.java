/*
 * Static setters that fill the package-visible dependency fields of a WorkDownloadJob from outside
 * it. All three only assign, so each field stays null until its setter has been called.
 */
package app.download;

import app.jobsync.FetchSingleJobUseCaseFactory;
import app.platform.SyncNotificationManager;
import app.work.repository.Logger2;

public final class FieldInjector {
  public static void setFetchSingleJobUseCaseFactory(WorkDownloadJob instance, FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory) {
    instance.fetchSingleJobUseCaseFactory =  fetchSingleJobUseCaseFactory;
  }

  public static void setNotificationManager(WorkDownloadJob instance, SyncNotificationManager notificationManager) {
    instance.notificationManager =  notificationManager;
  }

  public static void setWorkListRepository(WorkDownloadJob instance, Logger2 workListRepository) {
    instance.workListRepository =  workListRepository;
  }
}
