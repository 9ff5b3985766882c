/*
 * Supplies a QuestionsRepository from QuestionsModule.provideQuestionsRepository, which needs no
 * other input; get and provide both call the module anew and pass the result through
 * Preconditions.e.
 */
package app.di5;

import app.work.repository.QuestionsRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class SettingsFactory implements Factory<QuestionsRepository> {
  private final QuestionsModule module;

  public SettingsFactory(QuestionsModule module) {
    this.module = module;
  }

  @Override
  public QuestionsRepository get() {
    return Preconditions.e(module.provideQuestionsRepository());
  }

  public static QuestionsRepository provide(QuestionsModule module) {
    return Preconditions.e(module.provideQuestionsRepository());
  }
}
