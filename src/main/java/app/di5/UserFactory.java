/*
 * Supplies a RefreshStartFinishScheduler from QuestionsModule.provideRefreshStartFinishUseCase for
 * a Context2; both entry points pass the result through Preconditions.e.
 */
package app.di5;

import app.questions.sync.RefreshStartFinishScheduler;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import sync.Context2;

public final class UserFactory implements Factory<RefreshStartFinishScheduler> {
  private final QuestionsModule module;

  private final Provider<Context2> contextProvider;

  public UserFactory(QuestionsModule module, Provider<Context2> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefreshStartFinishScheduler get() {
    // The Context2 is resolved on each call and nothing is kept, so every call runs the module
    // again.
    return Preconditions.e(module.provideRefreshStartFinishUseCase(contextProvider.get()));
  }

  public static RefreshStartFinishScheduler provide(QuestionsModule module,
      Context2 contextProvider) {
    return Preconditions.e(module.provideRefreshStartFinishUseCase(contextProvider));
  }
}
