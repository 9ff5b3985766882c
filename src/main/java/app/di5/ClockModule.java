/*
 * Supplies a Clock3 from QuestionsModule.provideQuestionViewModelFactory with no other
 * dependencies; get and provide both pass the result through Preconditions.e.
 */
package app.di5;

import app.viewmodel.Clock3;
import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class ClockModule implements Factory<Clock3> {
  private final QuestionsModule module;

  public ClockModule(QuestionsModule module) {
    this.module = module;
  }

  @Override
  public Clock3 get() {
    return Preconditions.e(module.provideQuestionViewModelFactory());
  }

  public static Clock3 provide(QuestionsModule module) {
    return Preconditions.e(module.provideQuestionViewModelFactory());
  }
}
