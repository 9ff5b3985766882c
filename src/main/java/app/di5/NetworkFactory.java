/*
 * Builds a FetchListController through NetworkModule.provideClient, passing a BulkJobFetcher and a
 * SyncNotificationManager as Lazy values and the DocumentsDownloaderController directly. Only the
 * downloader is resolved when the controller is built; the other two wait until the controller
 * asks for them.
 */
package app.di5;

import app.download2.DocumentsDownloaderController;
import app.download2.FetchListController;
import app.jobsync.BulkJobFetcher;
import app.platform.SyncNotificationManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class NetworkFactory implements Factory<FetchListController> {
  private final NetworkModule module;

  private final Provider<BulkJobFetcher> jobFetcherProvider;

  private final Provider<DocumentsDownloaderController> downloaderControllerProvider;

  private final Provider<SyncNotificationManager> notificationProvider;

  public NetworkFactory(NetworkModule module, Provider<BulkJobFetcher> jobFetcherProvider,
      Provider<DocumentsDownloaderController> downloaderControllerProvider,
      Provider<SyncNotificationManager> notificationProvider) {
    this.module = module;
    this.jobFetcherProvider = jobFetcherProvider;
    this.downloaderControllerProvider = downloaderControllerProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public FetchListController get() {
    // DoubleCheck.lazy wraps each Provider, so the first get on the Lazy resolves it and later
    // gets return that same instance. A new Lazy is made on each call here, so two controllers do
    // not share that cache.
    return Preconditions.e(module.provideClient(DoubleCheck.lazy(jobFetcherProvider), downloaderControllerProvider.get(), DoubleCheck.lazy(notificationProvider)));
  }

  public static FetchListController provide(NetworkModule module,
      Lazy<BulkJobFetcher> jobFetcherProvider,
      DocumentsDownloaderController downloaderControllerProvider,
      Lazy<SyncNotificationManager> notificationProvider) {
    return Preconditions.e(module.provideClient(jobFetcherProvider, downloaderControllerProvider, notificationProvider));
  }
}
