/*
 * Static provider of the list presenter for the dependency graph, built by ServiceModule from the
 * work service, the job details contract, the event listener and the documents downloader
 * controller.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.JobDetailsContract;
import app.download2.DocumentsDownloaderController;
import pastworklist.ListPresenter;
import work.api.WorkService;

public final class SearchFactory implements xc.b_2<ListPresenter> {
  /**
   * Yields the list presenter built by createAnalyticsService.
   */
  public static ListPresenter provide(ServiceModule module, WorkService workService, JobDetailsContract jobDetailsContract, EventListener eventListener, DocumentsDownloaderController downloaderController) {
    return xc.d_2.e(module.createAnalyticsService(workService, jobDetailsContract, eventListener, downloaderController));
  }
}
