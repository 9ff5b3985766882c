/*
 * Static setters that fill DownloadProductsJob's three transient dependency fields. The job uses
 * them without null checks, so all of them must be set before it runs.
 */
package app.jobs;

import app.platform.SyncNotificationManager;
import app.work.repository.ReportConfig;
import work.api.WorkService;

public final class ProductJobInjector {
  public static void setProductJobs(DownloadProductsJob job, SyncNotificationManager manager) {
    job.productJobs = manager;
  }

  public static void setProductDao(DownloadProductsJob job, ReportConfig dao) {
    job.productDao = dao;
  }

  public static void setProductsApi(DownloadProductsJob job, WorkService api) {
    job.productsApi = api;
  }
}
