/*
 * Builds a DocumentsDownloaderController through NetworkModule.provideSocket from an Android
 * Context, a DownloadableFileSource, a Logger2 and a FileRepository. create returns a factory that
 * resolves all four on each get, while provide builds from values the caller holds.
 */
package app.di5;

import android.content.Context;

import app.download2.DocumentsDownloaderController;
import app.download2.DownloadableFileSource;
import app.files.FileRepository;
import app.work.repository.Logger2;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class SocketFactory implements Factory<DocumentsDownloaderController> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the DownloadableFileSource provider, the type QueueFactory produces, and its value is
   * passed second.
   */
  private final Provider<DownloadableFileSource> configProvider;

  private final Provider<Logger2> loggerProvider;

  /**
   * Holds the FileRepository provider, whose value is passed last.
   */
  private final Provider<FileRepository> mediaServiceProvider;

  public SocketFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<DownloadableFileSource> configProvider, Provider<Logger2> loggerProvider,
      Provider<FileRepository> mediaServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.mediaServiceProvider = mediaServiceProvider;
  }

  @Override
  public DocumentsDownloaderController get() {
    // provideSocket constructs with new, so each call returns a separate controller built from
    // freshly resolved dependencies.
    return Preconditions.e(module.provideSocket(contextProvider.get(), configProvider.get(), loggerProvider.get(), mediaServiceProvider.get()));
  }

  public static SocketFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<DownloadableFileSource> configProvider, Provider<Logger2> loggerProvider,
      Provider<FileRepository> mediaServiceProvider) {
    return new SocketFactory(module, contextProvider, configProvider, loggerProvider,
        mediaServiceProvider);
  }

  public static DocumentsDownloaderController provide(NetworkModule module, Context contextProvider,
      DownloadableFileSource configProvider, Logger2 loggerProvider,
      FileRepository mediaServiceProvider) {
    return Preconditions.e(module.provideSocket(contextProvider, configProvider, loggerProvider, mediaServiceProvider));
  }
}
