/*
 * Supplies an AnswersRepository from QuestionsModule.provideAnswersRepository, which needs nothing
 * else.
 */
package app.di5;

import app.work.repository.AnswersRepository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class LocationModule implements Factory<AnswersRepository> {
  private final QuestionsModule module;

  public LocationModule(QuestionsModule module) {
    this.module = module;
  }

  @Override
  public AnswersRepository get() {
    return Preconditions.e(module.provideAnswersRepository());
  }

  /**
   * Wraps the module in a new factory; unlike the static provide, it waits until get to call the
   * module.
   */
  public static LocationModule create(QuestionsModule module) {
    return new LocationModule(module);
  }

  public static AnswersRepository provide(QuestionsModule module) {
    return Preconditions.e(module.provideAnswersRepository());
  }
}
