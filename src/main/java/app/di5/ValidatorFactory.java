/*
 * Builds a QuestionLoader through QuestionsModule.provideLoadQuestionsUseCase from a
 * QuestionsRepository and an AnswersRepository; get resolves both on each call, and provide takes
 * them already resolved.
 */
package app.di5;

import app.questions.sync.QuestionLoader;
import app.work.repository.AnswersRepository;
import app.work.repository.QuestionsRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ValidatorFactory implements Factory<QuestionLoader> {
  private final QuestionsModule module;

  private final Provider<QuestionsRepository> questionsRepositoryProvider;

  /**
   * Holds the AnswersRepository provider, whose value is passed second, after the questions
   * repository.
   */
  private final Provider<AnswersRepository> locationRepositoryProvider;

  public ValidatorFactory(QuestionsModule module,
      Provider<QuestionsRepository> questionsRepositoryProvider,
      Provider<AnswersRepository> locationRepositoryProvider) {
    this.module = module;
    this.questionsRepositoryProvider = questionsRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public QuestionLoader get() {
    // Nothing is cached, so each call asks both providers again before calling the module.
    return Preconditions.e(module.provideLoadQuestionsUseCase(questionsRepositoryProvider.get(), locationRepositoryProvider.get()));
  }

  public static QuestionLoader provide(QuestionsModule module,
      QuestionsRepository questionsRepositoryProvider,
      AnswersRepository locationRepositoryProvider) {
    return Preconditions.e(module.provideLoadQuestionsUseCase(questionsRepositoryProvider, locationRepositoryProvider));
  }
}
