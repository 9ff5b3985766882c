/*
 * Builds a PhotoUpdateMerger through TrackerModule.provideTracker, which wraps a FileRepository in
 * a new TrackerImpl.
 */
package app.di5;

import app.contracts.PhotoUpdateMerger;
import app.files.FileRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class TrackerFactory implements Factory<PhotoUpdateMerger> {
  private final TrackerModule module;

  /**
   * Holds the FileRepository provider that the tracker is built on.
   */
  private final Provider<FileRepository> mediaServiceProvider;

  public TrackerFactory(TrackerModule module,
      Provider<FileRepository> mediaServiceProvider) {
    this.module = module;
    this.mediaServiceProvider = mediaServiceProvider;
  }

  @Override
  public PhotoUpdateMerger get() {
    // Each call gives a new TrackerImpl over the repository the provider returns at that moment.
    return Preconditions.e(module.provideTracker(mediaServiceProvider.get()));
  }

  public static PhotoUpdateMerger provide(TrackerModule module,
      FileRepository mediaServiceProvider) {
    return Preconditions.e(module.provideTracker(mediaServiceProvider));
  }
}
