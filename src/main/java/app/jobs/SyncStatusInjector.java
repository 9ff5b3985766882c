/*
 * Static setters that hand a SubmitAnswersJob its local answers repository and its answer-submit
 * API, assigning each argument directly.
 */
package app.jobs;

import app.work.repository.AnswersRepository;
import work.api.AnswerSubmitRepository;

public final class SyncStatusInjector {

    public static void setStore(SubmitAnswersJob target, AnswersRepository arg) {  target.answersRepository = arg; }

    public static void setApi(SubmitAnswersJob target, AnswerSubmitRepository arg) {  target.submitAnswersService = arg; }

}
