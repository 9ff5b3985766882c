/*
 * Supplies an AnswerSaver from QuestionsModule.provideSaveAnswersUseCase, built on an
 * AnswersRepository.
 */
package app.di5;

import app.questions.sync.AnswerSaver;
import app.work.repository.AnswersRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ConfigProvider implements Factory<AnswerSaver> {
  private final QuestionsModule module;

  /**
   * Holds the provider for the AnswersRepository that the saver is built on.
   */
  private final Provider<AnswersRepository> locationRepositoryProvider;

  public ConfigProvider(QuestionsModule module,
      Provider<AnswersRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AnswerSaver get() {
    // No instance is kept, so each call builds a saver over whatever repository the provider
    // returns then.
    return Preconditions.e(module.provideSaveAnswersUseCase(locationRepositoryProvider.get()));
  }

  public static AnswerSaver provide(QuestionsModule module,
      AnswersRepository locationRepositoryProvider) {
    return Preconditions.e(module.provideSaveAnswersUseCase(locationRepositoryProvider));
  }
}
