/*
 * Creates an AnswerSubmitter by calling QuestionsModule.provideSubmitAnswersUseCase with the given
 * Context2 and passing the result through Preconditions.checkProvidesReturn.
 */
package app.di5;

import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.questions.sync.AnswerSubmitter;
import sync.Context2;

public final class HandlerFactory implements ScopedProvider<AnswerSubmitter> {
  public static AnswerSubmitter provide(QuestionsModule module, Context2 firstProvider) {
    return Preconditions.checkProvidesReturn(module.provideSubmitAnswersUseCase(firstProvider));
  }
}
