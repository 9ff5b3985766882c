/*
 * Builds a ListPresenter through ServiceModule.createAnalyticsService from the WorkService, the
 * JobDetailsContract, the analytics listener and a DocumentsDownloaderController, forwarded in
 * that order.
 */
package app.di2;

import app.analytics.EventListener;
import work.api.WorkService;
import app.contracts.JobDetailsContract;
import app.download2.DocumentsDownloaderController;
import pastworklist.ListPresenter;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class TrackingPresenterFactory implements b_2<ListPresenter> {
  public static ListPresenter create(ServiceModule module, WorkService apiService, JobDetailsContract jobInfoContract,
      EventListener eventListener, DocumentsDownloaderController locationTracker) {
    return d_2.e(module.createAnalyticsService(apiService, jobInfoContract, eventListener, locationTracker));
  }
}
