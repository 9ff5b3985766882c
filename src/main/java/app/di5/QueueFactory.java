/*
 * Builds a DownloadableFileSource through NetworkModule.provideQueue from a JobDetailsRepository
 * wrapped as a Lazy and a FileRepository. create returns a factory that resolves both on each get,
 * while provide builds once from the values given.
 */
package app.di5;

import app.download2.DownloadableFileSource;
import app.files.FileRepository;
import app.work.repository.JobDetailsRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class QueueFactory implements Factory<DownloadableFileSource> {
  private final NetworkModule module;

  private final Provider<JobDetailsRepository> jobDetailsRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public QueueFactory(NetworkModule module,
      Provider<JobDetailsRepository> jobDetailsRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.module = module;
    this.jobDetailsRepositoryProvider = jobDetailsRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public DownloadableFileSource get() {
    // DoubleCheck.lazy defers the repository, but provideQueue calls get on it straight away, so
    // the repository is still resolved during this call.
    return Preconditions.e(module.provideQueue(DoubleCheck.lazy(jobDetailsRepositoryProvider), fileRepositoryProvider.get()));
  }

  public static QueueFactory create(NetworkModule module,
      Provider<JobDetailsRepository> jobDetailsRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new QueueFactory(module, jobDetailsRepositoryProvider, fileRepositoryProvider);
  }

  public static DownloadableFileSource provide(NetworkModule module,
      Lazy<JobDetailsRepository> jobDetailsRepositoryProvider,
      FileRepository fileRepositoryProvider) {
    return Preconditions.e(module.provideQueue(jobDetailsRepositoryProvider, fileRepositoryProvider));
  }
}
