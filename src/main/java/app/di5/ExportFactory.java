/*
 * Supplies an SfQuestionsContract from QuestionsModule.provideQuestionsPresenter, built from a
 * QuestionManager and a Clock3.
 */
package app.di5;

import app.questions.sync.QuestionManager;
import app.work.questions.SfQuestionsContract;
import app.viewmodel.Clock3;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ExportFactory implements Factory<SfQuestionsContract> {
  private final QuestionsModule module;

  private final Provider<QuestionManager> managerProvider;

  /**
   * Holds the Clock3 provider; Clock3 is the same type that ClockModule produces.
   */
  private final Provider<Clock3> factoryProvider;

  public ExportFactory(QuestionsModule module, Provider<QuestionManager> managerProvider,
      Provider<Clock3> factoryProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SfQuestionsContract get() {
    // The manager comes first and the Clock3 second, matching the module signature, and both are
    // resolved on every call.
    return Preconditions.e(module.provideQuestionsPresenter(managerProvider.get(), factoryProvider.get()));
  }

  public static SfQuestionsContract provide(QuestionsModule module,
      QuestionManager managerProvider, Clock3 factoryProvider) {
    return Preconditions.e(module.provideQuestionsPresenter(managerProvider, factoryProvider));
  }
}
