/*
 * Builds an AnswerSyncer through QuestionsModule.provideAnswersService from an AnswersRepository
 * and an AnswerDownloadRepository. create makes a factory that resolves both on each get, while
 * provide builds once from values already held.
 */
package app.di5;

import app.questions.sync.AnswerSyncer;
import app.work.repository.AnswersRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.AnswerDownloadRepository;

public final class LocationRepositoryFactory implements Factory<AnswerSyncer> {
  private final QuestionsModule module;

  /**
   * Holds the AnswersRepository provider, whose value is passed first.
   */
  private final Provider<AnswersRepository> locationRepositoryProvider;

  /**
   * Holds the AnswerDownloadRepository provider, whose value is passed second.
   */
  private final Provider<AnswerDownloadRepository> resultRepositoryProvider;

  public LocationRepositoryFactory(QuestionsModule module,
      Provider<AnswersRepository> locationRepositoryProvider,
      Provider<AnswerDownloadRepository> resultRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
  }

  @Override
  public AnswerSyncer get() {
    // Both providers are queried on each call, and nothing is cached here.
    return Preconditions.e(module.provideAnswersService(locationRepositoryProvider.get(), resultRepositoryProvider.get()));
  }

  public static LocationRepositoryFactory create(QuestionsModule module,
      Provider<AnswersRepository> locationRepositoryProvider,
      Provider<AnswerDownloadRepository> resultRepositoryProvider) {
    return new LocationRepositoryFactory(module, locationRepositoryProvider, resultRepositoryProvider);
  }

  public static AnswerSyncer provide(QuestionsModule module,
      AnswersRepository locationRepositoryProvider,
      AnswerDownloadRepository resultRepositoryProvider) {
    return Preconditions.e(module.provideAnswersService(locationRepositoryProvider, resultRepositoryProvider));
  }
}
